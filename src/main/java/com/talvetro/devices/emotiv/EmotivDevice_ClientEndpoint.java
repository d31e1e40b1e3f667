package com.talvetro.devices.emotiv;

import com.talvetro.cortex.Cortex_CommunicationManager;
import com.talvetro.toolbox.Logging;

import java.nio.ByteBuffer;

import javax.websocket.ClientEndpoint;
import javax.websocket.CloseReason;
import javax.websocket.EndpointConfig;
import javax.websocket.OnClose;
import javax.websocket.OnError;
import javax.websocket.OnMessage;
import javax.websocket.OnOpen;
import javax.websocket.PongMessage;
import javax.websocket.Session;

@ClientEndpoint // ClientEndpoint annotation denotes that a class is a WebSocket client endpoint.
public class EmotivDevice_ClientEndpoint {
   
    private final Cortex_CommunicationManager communicationManager;
    private Session session;
    
    // ----------------------------------------------------------------------------------
    //                                C O N S T R U C T O R S
    // ----------------------------------------------------------------------------------
    public EmotivDevice_ClientEndpoint(Cortex_CommunicationManager communicationManager){
        this.communicationManager = communicationManager;
    }
    
    // ----------------------------------------------------------------------------------
    //                                       G E T T E R S
    // ----------------------------------------------------------------------------------
    public Cortex_CommunicationManager getEmotivCommunicationManager(){
        return this.communicationManager;
    }
    
    public Session getSession(){
        return this.session;
    }
    
    // ----------------------------------------------------------------------------------
    //                                       E V E N T S
    // ----------------------------------------------------------------------------------
    @OnOpen // OnOpen annotation denotes that the method should be invoked after new connection is started.
    public void onOpen(Session session, EndpointConfig config) {
        
        Logging.info(this, "\nWebsocket Connection OPENED");

        this.session = session;

        communicationManager.onOpen(session);
    }
    
    @OnMessage // OnMessage annotation denotes that the method below should be invoked when a message has been received.
    public void onMessage_Text(Session session, String message) {
        
        Logging.finer(this,"\nReceived message: " + message);
        
        communicationManager.onMessage(message);
    }
    
    @OnMessage // OnMessage annotation denotes that the method below should be invoked when a message has been received.
    public void onMessage_Binary(Session session, ByteBuffer message) {
        
        Logging.finer(this,"\nReceived message: " + message.toString());
        
        // do nothing
    }

    @OnMessage // OnMessage annotation denotes that the method below should be invoked when a message has been received.
    public void onMessage_Pong(Session session, PongMessage message) {
        
        Logging.finer(this,"\nReceived message: " + message.getApplicationData().toString());
        
        // do nothing
    }
    
    @OnError
    public void onError(Session session, Throwable err) {

        Logging.severe(this,"\nException launched when processing received message");
    }

    @OnClose // OnClose annotation denotes that the method below should be invoked after websocket connection has been closed.
    public void onClose(Session session, CloseReason closeReason) {

        Logging.info(this,"\nWebsocket Connection CLOSED. Reason: " + closeReason);
        
        communicationManager.onClose(session);
    }
}
