/*
 * Stand-in for the vendor-renamed libwebrtc (org.webrtc.zzwtec, WebRTC Android API of the M6x/M7x line):
 * VideoFileRenderer, written from the app's calls (new VideoFileRenderer(file, width, height,
 * eglContext) as an extra remote sink when a file output is set; release()). It opens the output
 * file and writes the Y4M stream header; no frames arrive from the stand-in engine.
 */
package org.webrtc.zzwtec;

import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.charset.Charset;

public class VideoFileRenderer implements VideoSink {

    private final FileOutputStream videoOutFile;

    public VideoFileRenderer(String outputFile, int outputFileWidth, int outputFileHeight,
                             EglBase.Context sharedContext) throws IOException {
        if ((outputFileWidth % 2) == 1 || (outputFileHeight % 2) == 1) {
            throw new IllegalArgumentException("Does not support uneven width or height");
        }
        videoOutFile = new FileOutputStream(outputFile);
        String header = "YUV4MPEG2 C420 W" + outputFileWidth + " H" + outputFileHeight + " Ip F30:1 A1:1\n";
        videoOutFile.write(header.getBytes(Charset.forName("US-ASCII")));
    }

    @Override
    public void onFrame(VideoFrame frame) {
    }

    public void release() {
        try {
            videoOutFile.close();
        } catch (IOException e) {
            Logging.d("VideoFileRenderer", "Error closing output file: " + e);
        }
    }
}
