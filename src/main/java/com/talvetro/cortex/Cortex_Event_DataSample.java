/*
 * Turns one data-sample event from the Cortex JSON stream into the matching Cortex_DataSample
 * subclass, using two session-ID tables shared with the caller. parseData checks the node's shape
 * and looks up the session's headset and subscribed streams. It then handles only the first
 * Data_Stream constant whose key is present in the event. That stream's values are flattened into
 * one list and matched by position against the field names held by the subscribed Cortex_Stream,
 * and each stream kind fills its own sample type. After a successful parse, getDataSample and
 * getDataStream expose the result, so they should be read only after parseData returns true.
 */
package com.talvetro.cortex;

import com.fasterxml.jackson.databind.JsonNode;
import com.talvetro.cortex.Cortex.Cortex_Key;
import com.talvetro.cortex.Cortex.Data_Stream;
import com.talvetro.cortex.Cortex.Detection_Type;
import com.talvetro.cortex.Cortex.FacialExpression;
import com.talvetro.cortex.Cortex.MentalCommand;
import com.talvetro.cortex.Cortex.PerformanceMetric;
import com.talvetro.cortex.Cortex.Training_Event;
import com.talvetro.cortex.Cortex_SensorMapping.EegSensor_Mapping_Value;
import com.talvetro.cortex.Cortex_SensorMapping.MotionSensor_Mapping_Value;
import com.talvetro.cortex.object.Cortex_DataSample;
import com.talvetro.cortex.object.Cortex_DataSample_BandPower;
import com.talvetro.cortex.object.Cortex_DataSample_Device;
import com.talvetro.cortex.object.Cortex_DataSample_EegQuality;
import com.talvetro.cortex.object.Cortex_DataSample_FacialExpression;
import com.talvetro.cortex.object.Cortex_DataSample_MentalCommand;
import com.talvetro.cortex.object.Cortex_DataSample_Motion;
import com.talvetro.cortex.object.Cortex_DataSample_PerformanceMetric;
import com.talvetro.cortex.object.Cortex_DataSample_RawEeg;
import com.talvetro.cortex.object.Cortex_DataSample_SystemEvent;
import com.talvetro.cortex.object.Cortex_Headset;
import com.talvetro.cortex.object.Cortex_Stream;

import java.util.ArrayList;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.logging.Level;
import java.util.logging.Logger;

public class Cortex_Event_DataSample extends Cortex_ReceivedMessage{
    
    /**
     * The constructor stores the caller's table objects themselves, so sessions the caller adds or
     * removes later are seen by the next parseData call; an event is accepted only if its session
     * is present in this table and in streamsBySession.
     */
    private Hashtable<String, Cortex_Headset> headsetsBySession;  //Headsets mapped by their Session ID
    private Hashtable<String, ArrayList<Cortex_Stream>> streamsBySession; //Streams mapped by their Session ID
    /**
     * Assigned only inside the stream switch of parseData and not cleared when a new parse starts,
     * so it holds the last sample this instance built; it is null until some parse reaches a
     * stream case.
     */
    private Cortex_DataSample dataSample = null;
    /**
     * Set to the first stream key found in the latest event before that stream's subscription is
     * checked, so it can name a stream even when the parse then failed; it stays UNKNOWN if no
     * stream key was ever found.
     */
    private Data_Stream mDataStream = Data_Stream.UNKNOWN;

    /**
     * Registers the message type as DATA_SAMPLE with the base class and keeps both tables as
     * given, without copying or checking them.
     */
    public Cortex_Event_DataSample(Hashtable<String, Cortex_Headset> sessionsID_headset_map,
            Hashtable<String, ArrayList<Cortex_Stream>> sessionsID_stream_map) {
        super(Cortex_ReceivedMessage_Type.DATA_SAMPLE);
        this.headsetsBySession = sessionsID_headset_map;
        this.streamsBySession = sessionsID_stream_map;
    }
    
    /**
     * Returns the declared base type; cast it to the subclass that matches getDataStream, for
     * example Cortex_DataSample_Motion for MOTION_DATA.
     */
    public Cortex_DataSample getDataSample(){
        return this.dataSample;
    }
    
    public Data_Stream getDataStream(){
        return this.mDataStream;  
    }
    
    /**
     * Returns true only when a sample object exists at the end. Each early return leaves
     * mParsingSuccessful false and appends a reason to mParsedMessage. Any exception thrown on the
     * way, such as an index past the end of the stream's field list, is caught below, logged, and
     * also gives false.
     */
    @Override
    public boolean parseData(JsonNode jsonData){
        // Both inherited results are reset first, so a failed call never reports the success flag
        // or the text of an earlier call.
        mParsingSuccessful = false;
        mParsedMessage = "Parsing a Data Sample event :\n";
        
        //Exit if we receive a null node
        if (jsonData.isNull()){
            // A JSON null node fails here, before the try block, and nothing is logged.
            mParsedMessage += "Parsing error : unexpected response format (null node)";  
            return mParsingSuccessful; 
        }
            
        try{ 
            Cortex_Stream subscribedDataStream = null;

            //Must be a container node
            if (!jsonData.isContainerNode()){
                // Only objects and arrays go on, because the session, timestamp and stream keys
                // read below must be looked up inside a container.
                mParsedMessage += "Parsing error : unexpected response format (not a container node)";
                return mParsingSuccessful;
            }
            
            //Get session ID
            if (!jsonData.has(Cortex_Key.DATA_SAMPLE.toString())){
                //Parsing error : session ID not found
                mParsedMessage += "Parsing error : session ID not found";
                return mParsingSuccessful;
            }
            // The session ID is read as text from the key named by Cortex_Key.DATA_SAMPLE, so a
            // numeric value here would still become a string key for the table lookups.
            String sessionID = jsonData.get(Cortex_Key.DATA_SAMPLE.toString()).asText();
            
            //Check if the session ID is in the hash tables
            if (!this.headsetsBySession.containsKey(sessionID) || !this.streamsBySession.containsKey(sessionID)){
                //Parsing error : receiving an event for a session we don't know
                mParsedMessage += "Parsing error : session ID does not belong to a known subscribed session";
                return mParsingSuccessful;
            }
            
            //Get headset
            Cortex_Headset source_headset = this.headsetsBySession.get(sessionID);
            //Get streams
            ArrayList<Cortex_Stream> subscribedDataStreams = this.streamsBySession.get(sessionID); 
            
            //Get time stamp
            if (!jsonData.has(Cortex_Key.TIMESTAMP.toString())){
                //Parsing error : time stamp not found
                mParsedMessage += "Parsing error : timestamp not found";
                mParsingSuccessful = false;
                return mParsingSuccessful;
            }
            // asDouble converts numeric text and returns 0.0 for a value it cannot convert, so a
            // present but non-numeric timestamp does not fail the parse.
            double time_stamp = jsonData.get(Cortex_Key.TIMESTAMP.toString()).asDouble();
            
            //Limit the search to the subscribed data streams
            for (Data_Stream stream_name : Data_Stream.values()){
                //If we have a node associated to the subscribed data stream (could be raw EEG, EEG quality, dev, mot, pow, etc...)
                if (jsonData.has(stream_name.toString())){
                    
                    mDataStream = stream_name;
                    
                    //Get the corresponding subscribed data stream (which contains all the necessary info about it)
                    for (Cortex_Stream dataStream : subscribedDataStreams){

                        //If the name is the same => we found it
                        if (dataStream.getDataStream() == stream_name){
                            subscribedDataStream = dataStream;
                        }
                    }
                    // A stream that appears in the event but is not in the session's subscription
                    // list fails, because without its field list the values cannot be named.
                    if (subscribedDataStream == null){
                        //Parsing error : stream not found in the subscribed streams list
                        mParsedMessage += "Parsing error : stream not found in subscribed list";
                        return mParsingSuccessful;
                    }
                    
                    //Get data stream values node
                    JsonNode mainNode = jsonData.path(stream_name.toString());

                    //Must be an array node
                    if (!mainNode.isArray()){
                        //Parsing error : not an array node
                        mParsedMessage += "Parsing error : unexpected response format (not an array node)";
                        return mParsingSuccessful;
                    }

                    //Get values into array list
                    ArrayList<JsonNode> values_array = new ArrayList<>();
                    
                    // Flattens one level of nesting. Each element that is itself an array adds its
                    // items in order, and every other element is added as it is, so [1, [2, 3], 4]
                    // becomes the four values 1, 2, 3, 4. An array nested deeper stays a single
                    // node.
                    Iterator<JsonNode> stream_iter = mainNode.iterator();
                    while (stream_iter.hasNext()) {
                        JsonNode sampleNode = stream_iter.next();

                        if (sampleNode.isArray()){
                            Iterator<JsonNode> sampleNode_iter = sampleNode.iterator();
                            while (sampleNode_iter.hasNext()){

                                JsonNode valueNode = sampleNode_iter.next();
                                //Add value to array list
                                values_array.add(valueNode);

                            }
                        }else{
                            //Add value to array list
                            values_array.add(sampleNode);
                        }
                    }
                    
                    //Get value
                    int index = 0;
                    // These collectors are new for each event, and each case fills only the lists
                    // it needs. A name and its value are always appended together, so the same
                    // position in a name list and its value list refers to one channel. The index
                    // below advances for every value, matched or not, so that value i stays paired
                    // with field i.
                    ArrayList<EegSensor_Mapping_Value> eegSensors_names = new ArrayList<>();
                    ArrayList<MotionSensor_Mapping_Value> motionSensors_names = new ArrayList<>();
                    ArrayList<PerformanceMetric> relevant_metrics = new ArrayList<>();
                    
                    ArrayList<String> sensorsAndBands_names = new ArrayList<>();
                    ArrayList<Integer> sensorsValues_int = new ArrayList<>();
                    ArrayList<Double> sensorsValues_double = new ArrayList<>();
                    ArrayList<Boolean> sensorsValues_boolean = new ArrayList<>();
                    
                    // Each case builds a new sample of its subclass with the headset type, fills
                    // it from the named values and then passes it the collected lists. A column
                    // whose name matches nothing is skipped, but it still uses up a position.
                    switch(stream_name){
                        
                        case RAW_EEG_DATA:  //Raw EEG streams
                            this.dataSample = new Cortex_DataSample_RawEeg(source_headset.getType());
        
                            for (JsonNode valueNode : values_array){

                                // The field list is read by position for every value. If the event
                                // holds more values than the subscription has fields, get throws,
                                // and the catch below turns that into a failed parse.
                                String column_name = subscribedDataStream.getFields().get(index);
                                // With fields COUNTER, INTERPOLATED, X and values 12, 0, 4200.5,
                                // where X is the text of an EegSensor_Mapping_Value constant, this
                                // chain sets counter 12, interpolated false and the electrode pair
                                // (X, 4200.5). Any non-zero integer in the two flag columns counts
                                // as true.
                                if (column_name.equals("COUNTER")){ //Counter
                                    
                                    ((Cortex_DataSample_RawEeg) this.dataSample).setCounter(valueNode.asInt()); 
                                    
                                }else if (column_name.equals("INTERPOLATED")){ //Is Interpolated
                                    
                                    ((Cortex_DataSample_RawEeg) this.dataSample).setIsInterpolated((valueNode.asInt() == 0)? false : true); 
                                    
                                }else if (column_name.equals("RAW_CQ")){  //Raw Contact Quality
                                    
                                    ((Cortex_DataSample_RawEeg) this.dataSample).setRawContactQuality(valueNode.asInt()); 
                                    
                                }else if (column_name.equals("MARKER_HARDWARE")){ //Is Marked
                                    
                                    ((Cortex_DataSample_RawEeg) this.dataSample).setIsMarked((valueNode.asInt() == 0)? false : true); 
                                    
                                }else if (column_name.equals("MARKERS")){ //Markers
                                    
                                    // A MARKERS value that is not an array fails the whole event;
                                    // an array value is accepted and its contents are not copied
                                    // into the sample.
                                    if (!valueNode.isArray()){
                                        //Parsing error : not an array node
                                        mParsedMessage += "Parsing error : unexpected response format (not an array node)";
                                        return mParsingSuccessful;
                                    }
                                    
                                }else{ //Should be an electrode
                                    
                                    // A column that matches no sensor constant is dropped without
                                    // an error, and a match stops the search at the first equal
                                    // constant.
                                    for (EegSensor_Mapping_Value eegSensor : EegSensor_Mapping_Value.values()){
                                        if (column_name.equals(eegSensor.toString())){
                                         
                                            eegSensors_names.add(eegSensor);
                                            sensorsValues_double.add(valueNode.asDouble());
                                            break;
                                        }
                                    }
                                }
                                
                                index++;
                            }

                            ((Cortex_DataSample_RawEeg) this.dataSample).setSensors_names(eegSensors_names);
                            ((Cortex_DataSample_RawEeg) this.dataSample).setSensors_voltages(sensorsValues_double);
                            
                            break;
                        case MOTION_DATA:  //Motion streams
                            // Uses the same positional scheme as raw EEG with the motion counter
                            // and interpolation columns. Every other column is matched against the
                            // motion sensor constants and paired with its reading as a double.
                            this.dataSample = new Cortex_DataSample_Motion(source_headset.getType());
        
                            for (JsonNode valueNode : values_array){
                                
                                String column_name = subscribedDataStream.getFields().get(index);
                                if (column_name.equals("COUNTER_MEMS")){ //Counter
                                    
                                    ((Cortex_DataSample_Motion) this.dataSample).setCounter(valueNode.asInt()); 
                                    
                                } else if (column_name.equals("INTERPOLATED_MEMS")){  //Is Interpolated
                                    
                                    ((Cortex_DataSample_Motion) this.dataSample).setIsInterpolated((valueNode.asInt() == 0)? false : true); 
                                    
                                }else{ //Should be a motion reading
                                    
                                    for (MotionSensor_Mapping_Value motion_sensor : MotionSensor_Mapping_Value.values()){
                                        if (column_name.equals(motion_sensor.toString())){
                                            motionSensors_names.add(motion_sensor);
                                            sensorsValues_double.add(valueNode.asDouble());
                                            break;
                                        }
                                    }
                                }
                                
                                index++;
                            }
                        
                            ((Cortex_DataSample_Motion) this.dataSample).setMotions_names(motionSensors_names);
                            ((Cortex_DataSample_Motion) this.dataSample).setMotions_values(sensorsValues_double);
                        
                            break;
                        case DEVICE: //Device streams
                            this.dataSample = new Cortex_DataSample_Device(source_headset.getType());
        
                            for (JsonNode valueNode : values_array){
                                
                                String column_name = subscribedDataStream.getFields().get(index);
                                // Names are compared case-sensitively, and this case spells
                                // BatteryPercent differently from batteryPercent in the
                                // EEG-quality case, so each case recognises only its own stream's
                                // column names.
                                if (column_name.equals("Battery")){ //Battery level
                                    
                                    ((Cortex_DataSample_Device) this.dataSample).setBatteryLevel(valueNode.asInt()); 
                                    
                                }else if (column_name.equals("BatteryPercent")){  //Battery level [0-100]

                                    ((Cortex_DataSample_Device) this.dataSample).setBatteryLevel_percent(valueNode.asInt());
                                        
                                }else if (column_name.equals("Signal")){  //Signal Strength
                                    
                                    ((Cortex_DataSample_Device) this.dataSample).setSignalStrenght(valueNode.asDouble()); 
                                    
                                }else{ //Should be a Signal quality for an electrode
                                    
                                    // Per-electrode signal quality is read with asInt, which
                                    // truncates a fractional value such as 2.7 to 2, while the
                                    // Signal column above keeps its fraction as a double.
                                    for (EegSensor_Mapping_Value eegSensor : EegSensor_Mapping_Value.values()){
                                        if (column_name.equals(eegSensor.toString())){
                                            eegSensors_names.add(eegSensor);
                                            sensorsValues_int.add(valueNode.asInt());
                                            break;
                                        }
                                    }
                                }
                                                       
                                index++;
                            }
                    
                            ((Cortex_DataSample_Device) this.dataSample).setSensors_names(eegSensors_names);
                            ((Cortex_DataSample_Device) this.dataSample).setSensors_signalQualities(sensorsValues_int);
                        
                            break;
                        case EEG_QUALITY: //EEG Quality streams
                            // Battery, overall quality and sample-rate quality each go to their
                            // own setter; every other column that matches a sensor constant
                            // becomes an integer EEG quality for that electrode.
                            this.dataSample = new Cortex_DataSample_EegQuality(source_headset.getType());
        
                            for (JsonNode valueNode : values_array){
                                
                                String column_name = subscribedDataStream.getFields().get(index);
                                if (column_name.equals("batteryPercent")){ //Battery level [0-100]
                                    
                                    ((Cortex_DataSample_EegQuality) this.dataSample).setBatteryLevel_percent(valueNode.asInt()); 
                                    
                                }else if (column_name.equals("overall")){  //Overall EEG Quality

                                    ((Cortex_DataSample_EegQuality) this.dataSample).setOverallEegQuality(valueNode.asInt());
                                        
                                }else if (column_name.equals("sampleRateQuality")){  //Sample Rate Quality
                                    
                                    ((Cortex_DataSample_EegQuality) this.dataSample).setSampleRateQuality(valueNode.asInt()); 
                                    
                                }else{ //Should be a Signal quality for an electrode
                                    
                                    for (EegSensor_Mapping_Value eegSensor : EegSensor_Mapping_Value.values()){
                                        if (column_name.equals(eegSensor.toString())){
                                            eegSensors_names.add(eegSensor);
                                            sensorsValues_int.add(valueNode.asInt());
                                            break;
                                        }
                                    }
                                }
                                                       
                                index++;
                            }
                    
                            ((Cortex_DataSample_EegQuality) this.dataSample).setSensors_names(eegSensors_names);
                            ((Cortex_DataSample_EegQuality) this.dataSample).setSensors_eegQuality(sensorsValues_int);
                        
                            break;
                        case BAND_POWER: //Band Power streams
                            this.dataSample = new Cortex_DataSample_BandPower(source_headset.getType());
        
                            for (JsonNode valueNode : values_array){
                                
                                String column_name = subscribedDataStream.getFields().get(index);
                                
                                //Should be sensor_band string
                                for (EegSensor_Mapping_Value eegSensor : EegSensor_Mapping_Value.values()){
                                    //Column name should contain sensor/band
                                    if (column_name.contains("/")){
                                        if (column_name.split("/")[0].equals(eegSensor.toString())){
                                            sensorsAndBands_names.add(column_name);
                                            sensorsValues_double.add(valueNode.asDouble());
                                            break;
                                        }
                                    }else{
                                        //Parsing error : Invalid column name
                                        mParsedMessage += "Parsing error : unexpected response format (should contain a //)";
                                        return mParsingSuccessful;
                                    }
                                    
                                }
                        
                                index++;
                            }
                    
                            ((Cortex_DataSample_BandPower) this.dataSample).setSensorsAndBands_names(sensorsAndBands_names);
                            ((Cortex_DataSample_BandPower) this.dataSample).setSensors_bandPowers(sensorsValues_double);
                        
                            break;
                        case PERFORMANCE_METRIC: //Performance Metrics streams
                            this.dataSample = new Cortex_DataSample_PerformanceMetric(source_headset.getType());
        
                            for (JsonNode valueNode : values_array){
                                
                                String column_name = subscribedDataStream.getFields().get(index);
                                
                                //Should be one of the relevant metrics
                                for (PerformanceMetric metric : PerformanceMetric.values()){
                                    //If we received the activation status
                                    if (column_name.equals(metric.toCodedName()+".isActive")){
                                        
                                        relevant_metrics.add(metric);
                                        
                                        //Add the activation status
                                        sensorsValues_boolean.add(valueNode.asBoolean());
                                        
                                        //If it is excitement, the activation status is added a second time
                                        if (metric.toCodedName().equals("exc")){
                                            sensorsValues_boolean.add(valueNode.asBoolean());
                                        }
                                        
                                        break;
                                        
                                    //If we received the value        
                                    }else if (column_name.equals(metric.toCodedName())){
                                        
                                        // A JSON null value is stored as 0.0, so every value
                                        // column still adds exactly one entry.
                                        sensorsValues_double.add(valueNode.isNull()? 0.0 : valueNode.asDouble());
                        
                                        break;
                                    }
                                }
                                                       
                                index++;
                            }
                    
                            ((Cortex_DataSample_PerformanceMetric) this.dataSample).setPerformanceMetrics_names(relevant_metrics);
                            ((Cortex_DataSample_PerformanceMetric) this.dataSample).setPerformanceMetrics_values(sensorsValues_double);
                            ((Cortex_DataSample_PerformanceMetric) this.dataSample).setPerformanceMetrics_activationStatus(sensorsValues_boolean);
                        
                            break;
                        case MENTAL_COMMAND: //Mental Command streams
                            this.dataSample = new Cortex_DataSample_MentalCommand(source_headset.getType());
        
                            for (JsonNode valueNode : values_array){
                                
                                String column_name = subscribedDataStream.getFields().get(index);
                                
                                //Action
                                if (column_name.equals("act")){
                                    
                                    ((Cortex_DataSample_MentalCommand) this.dataSample).setMentalCommandAction(MentalCommand.getEnumConstant_fromCodedName(valueNode.asText())); 
                                    
                                //Power (Intensity)
                                }else if (column_name.equals("pow")){
                                    
                                    ((Cortex_DataSample_MentalCommand) this.dataSample).setMentalCommandAction_power(valueNode.asDouble());  
                                }
                                                       
                                index++;
                            }
                        
                            break;
                        case FACIAL_EXPRESSION: //Facial Expression streams
                            this.dataSample = new Cortex_DataSample_FacialExpression(source_headset.getType());
        
                            for (JsonNode valueNode : values_array){
                                
                                String column_name = subscribedDataStream.getFields().get(index);
                                
                                //Eye Action
                                if (column_name.equals("eyeAct")){
                                    
                                    ((Cortex_DataSample_FacialExpression) this.dataSample).setEye_action(FacialExpression.getEnumConstant_fromCodedName(valueNode.asText())); 
                                    
                                }
                                //Upper Face Action
                                if (column_name.equals("uAct")){
                                    
                                    ((Cortex_DataSample_FacialExpression) this.dataSample).setUpperFace_action(FacialExpression.getEnumConstant_fromCodedName(valueNode.asText())); 
                                    
                                }
                                //Upper Face Action Power
                                if (column_name.equals("uPow")){
                                    
                                    ((Cortex_DataSample_FacialExpression) this.dataSample).setUpperFace_action_power(valueNode.asDouble()); 
                                    
                                }
                                //Lower Face Action
                                if (column_name.equals("lAct")){
                                    
                                    ((Cortex_DataSample_FacialExpression) this.dataSample).setLowerFace_action(FacialExpression.getEnumConstant_fromCodedName(valueNode.asText())); 
                                    
                                }
                                //Lower Face Action Power
                                if (column_name.equals("lPow")){
                                    
                                    ((Cortex_DataSample_FacialExpression) this.dataSample).setLowerFace_action_power(valueNode.asDouble()); 
                                    
                                }
                                                       
                                index++;
                            }
                        
                            break;
                       
                        case SYSTEM_EVENT: //System Events streams
                            this.dataSample = new Cortex_DataSample_SystemEvent(source_headset.getType());
        
                            for (JsonNode valueNode : values_array){
                                
                                String column_name = subscribedDataStream.getFields().get(index);
                                
                                //Detection Type
                                if (column_name.equals("event")){
                                    
                                    ((Cortex_DataSample_SystemEvent) this.dataSample).setDetectionType(Detection_Type.getEnumConstant_fromCodedName(valueNode.asText())); 
                                    
                                }
                                //Training Event
                                if (column_name.equals("msg")){
                                    
                                    ((Cortex_DataSample_SystemEvent) this.dataSample).setTrainingEvent(Training_Event.getEnumConstant(valueNode.asText())); 
                                
                                }
                                                        
                                index++;
                            }
                            
                            break;
                        // A stream constant that has no case leaves dataSample as it was; the
                        // break below still ends the stream search.
                        default:
                            break;
                    }

                    // Ends the search after the first stream key found, whether or not its case
                    // built a sample.
                    break;
                }    

            }
            
            // Session ID and timestamp are set last, after the subclass fields are filled. On a
            // fresh instance, an event with no recognised stream key reaches this point with
            // dataSample null and returns false.
            if (this.dataSample != null){
                this.dataSample.setSessionID(sessionID);
                this.dataSample.setTimestamp(time_stamp);
                mParsedMessage += this.dataSample.toString();
                mParsingSuccessful = true;
            }
 
        }catch (Exception ex) {
            // The log call passes a null message, so only the exception and its stack trace
            // identify the failure; mParsedMessage keeps whatever text was appended before the
            // throw.
            Logger.getLogger(Cortex_Event_DataSample.class.getName()).log(Level.SEVERE, null, ex);
        }
        
        return mParsingSuccessful;
    }
    
}
