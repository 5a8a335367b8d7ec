package garleno.listener;

public interface ErrorReporter {
     void onReady();
     void onStatus( String message );
     void onFailure(Exception ex );
     void onDone();
}
