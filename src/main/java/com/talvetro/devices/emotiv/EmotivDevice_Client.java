/*
 * Opens and closes a websocket connection to the local Cortex service using a Tyrus ClientManager
 * and a single endpoint built from the given communication manager. The endpoint is created once
 * in the constructor and reused, and it holds the session. closeConnection, isSessionOpened and
 * isSessionClosed all act on that endpoint session, so they assume connectToCortexServer has been
 * called. Every failure is logged and reported as false rather than thrown.
 */
package com.talvetro.devices.emotiv;

import com.talvetro.cortex.Cortex_CommunicationManager;
import com.talvetro.toolbox.Logging;

import java.io.IOException;
import java.net.URI;
import java.net.URISyntaxException;

import javax.websocket.DeploymentException;
import javax.websocket.Session;

import org.glassfish.tyrus.client.ClientManager;

public class EmotivDevice_Client {

    // Websocket client
    private ClientManager clientManager = ClientManager.createClient();
    /**
     * This one endpoint instance is passed to every connectToServer call, so messages from any
     * connection reach the same communication manager.
     */
    private EmotivDevice_ClientEndpoint clientEndpoint;

    public EmotivDevice_Client(Cortex_CommunicationManager communicationManager) {
        
        // Create the endpoint
        clientEndpoint = new EmotivDevice_ClientEndpoint(communicationManager);
    }

    // ----------------------------------------------------------------------------------
    //                                       G E T T E R S
    // ----------------------------------------------------------------------------------
    public ClientManager getClientManager() {
        return clientManager;
    }
    
    public EmotivDevice_ClientEndpoint getClientEndpoint() {
        return clientEndpoint;
    }
    
    // ----------------------------------------------------------------------------------
    //                                       C O N N E C T I O N
    // ----------------------------------------------------------------------------------
    public boolean connectToCortexServer() {
        
        // The session is only checked for null here; the endpoint keeps its own reference to it.
        Session session = null;

        // Normal connection steps are also logged at warning level.
        Logging.warning(this, "Emotiv device client : open connection to Cortex");

        try {

            // Cortex is listening on port 6868.
            if ((session = clientManager.connectToServer(clientEndpoint, new URI("wss://localhost:6868"))) != null) {
                return true;
                
            } else {
                Logging.warning(this, "Emotiv device client : open connection to Cortex -> failed (null session)");
                return false;
            }

        } catch (URISyntaxException | DeploymentException | IOException e) {
            // A malformed URI, a handshake or deployment error, or an I/O error all come back to
            // the caller as false.
            Logging.warning(this, "Emotiv device client : open connection to Cortex -> failed", e);
            return false;
        }
    }    
   
    public boolean closeConnection() {

        Logging.warning(this, "Emotiv device client : close connection to Cortex");

        try {
            // closeConnection returns false only when close throws an IOException.
            clientEndpoint.getSession().close();
            return true;
            
        } catch (IOException ex) {
            
            Logging.warning(this, "Emotiv device client : close connection to Cortex -> failed", ex);
            return false;
        }
    }
    
    public boolean isSessionOpened() {
        return clientEndpoint.getSession().isOpen();
    }
    
    public boolean isSessionClosed() {
        // This always returns the negation of isSessionOpened for the same session.
        return !clientEndpoint.getSession().isOpen();

    }
}
