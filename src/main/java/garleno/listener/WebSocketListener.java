package garleno.listener;

public interface WebSocketListener {
     void onClose();
     void onMessage( String message );
     void onError(Exception ex );
     void onOpen();
}
