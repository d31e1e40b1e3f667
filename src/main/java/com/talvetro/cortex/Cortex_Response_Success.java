/*
 * Turns the result payload of a successful Cortex reply into typed values on a Cortex_Data holder
 * and a readable summary text. parseData switches on the request method held in inherited state,
 * checks that the node has the JSON shape expected for that method, copies the fields present,
 * appends list entries on responseData and adds to mParsedMessage. Several methods also read the
 * original request parameters through getRequestParameters() to decide how to read the result, so
 * the request method and parameters must be attached before parseData runs. The returned boolean
 * mirrors mParsingSuccessful, which each case sets only as its last step, so any earlier exit,
 * including a caught exception, reports failure. Callers then read the parsed values through
 * getData().
 */
package com.talvetro.cortex;

import com.fasterxml.jackson.databind.JsonNode;
import com.talvetro.cortex.object.Cortex_Headset;
import com.talvetro.cortex.object.Cortex_LicenseInfo;
import com.talvetro.cortex.object.Cortex_LoggedUser;
import com.talvetro.cortex.object.Cortex_Profile;
import com.talvetro.cortex.object.Cortex_Session;
import com.talvetro.cortex.object.Cortex_Stream;
import com.talvetro.cortex.object.Cortex_UserInfo;
import com.talvetro.cortex.object.Cortex_WarningError;

import java.time.OffsetDateTime;
import java.util.ArrayList;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * A success-type response: the constructor fixes its message type, and parseData fills the single
 * holder that getData exposes.
 */
public class Cortex_Response_Success extends Cortex_Response {

    /**
     * parseData writes scalar values into this holder and appends to the lists it returns instead
     * of replacing them.
     */
    private Cortex_Data responseData = new Cortex_Data();

    /**
     * Passes SUCCESS to the superclass so the message type is fixed at construction; the request
     * method and parameters that parseData reads are not set here.
     */
    public Cortex_Response_Success(){
        super(Cortex_ReceivedMessage.Cortex_ReceivedMessage_Type.SUCCESS);
    }

    /**
     * Returns the holder itself rather than a copy, so callers see exactly what the parse wrote,
     * including values stored before a branch aborted, such as a token kept when the warning that
     * follows is malformed.
     */
    public Cortex_Data getData() {
        return responseData;
    }

    /**
     * Switches on mRequestMethod, so it must be set first; a null method throws inside the try, is
     * logged and yields false. Keys missing from the node are skipped rather than treated as
     * errors, so they leave the holder's current values in place and the summary then prints those
     * values.
     */
    @Override
    public boolean parseData(JsonNode node) {

        // Reset on every call so an earlier call's status or text never carries over; each case
        // sets the flag back to true only once its expected shape has been read.
        mParsingSuccessful = false;
        mParsedMessage = "Parsing a Success response :\n";

        // A JSON null result is rejected before the switch for every method.
        if (node.isNull()) {
            mParsedMessage += "Parsing error : unexpected response format (null node)";
            return false;
        }

        // Exceptions inside the switch, such as a date string that OffsetDateTime.parse rejects,
        // are caught below, so parse problems come out as a false return plus a log entry instead
        // of a thrown exception.
        try {
            // any "break parsing" leaves the response marked as not successfully parsed
            parsing:
            switch (mRequestMethod) {
                // Plain breaks that sit outside any loop or inner switch also leave this outer
                // switch before the flag is set, with the same failing result. Here each of the
                // three version fields is copied as text when present, and a result that is not an
                // object or array ends with the flag still false.
                case GET_CORTEX_INFO:
                    if (node.isContainerNode()){
                        if (node.has("buildDate")) {
                            responseData.setBuildDate(node.get("buildDate").asText());
                        }
                        if (node.has("buildNumber")) {
                            responseData.setBuildNumber(node.get("buildNumber").asText());
                        }
                        if (node.has("version")) {
                            responseData.setCortexVersion(node.get("version").asText());
                        }
                        // The summary prints the holder's values, so a key absent from the reply
                        // shows whatever the holder already held for that field.
                        mParsedMessage += "Build date : " + responseData.getBuildDate() +
                                "\n" + "Build number : " + responseData.getBuildNumber() +
                                "\n" + "Cortex version : " + responseData.getCortexVersion();
                        mParsingSuccessful = true;
                    }
                    break;

                case GET_USER_LOGIN:
                    // IMPORTANT :  a Cortex_LoggedUser list is always filled,
                    //              even if there is only one logged user returned by the Cortex service

                    if (node.isArray()){
                        // Each element is parsed on its own; elements for which the object parser
                        // returns null are skipped, so an array of three with one unreadable entry
                        // gives a list of two.
                        for (JsonNode item : node) {

                            Cortex_LoggedUser loggedUser = Cortex_ObjectParser.readObject_LoggedUser(item, true);
                            if (loggedUser != null) { responseData.getLoggedUser_list().add(loggedUser); }
                        }
                        // An empty array is still a successful parse; when several users were
                        // parsed, only the first appears in the summary.
                        if (responseData.getLoggedUser_list().isEmpty()) {
                            mParsedMessage += "No Logged User";
                        } else {
                            mParsedMessage += "Logged user : " + responseData.getLoggedUser_list().get(0).toString();
                        }
                        mParsingSuccessful = true;
                    }
                    break;

                // Both access methods reply with the same accessGranted and message object, so one
                // branch serves them.
                case REQUEST_ACCESS:
                case HAS_ACCESS_RIGHT:
                    if (node.isContainerNode()){
                        if (node.has("accessGranted")) {
                            responseData.setAccessGranted(node.get("accessGranted").asBoolean());
                        }
                        if (node.has("message")) {
                            responseData.setRequestAccess_message(node.get("message").asText());
                        }
                        mParsedMessage += "Access granted : " + responseData.isAccessGranted() +
                                "\nMessage : " + responseData.getRequestAccess_message();
                        mParsingSuccessful = true;
                    }
                    break;


                // The token is optional; a warning, when present, must be an object, otherwise the
                // branch stops with the flag false even though the token has already been stored.
                case AUTHORIZE:
                    if (node.isContainerNode()){

                        if(node.has("cortexToken")) {
                            responseData.setCortexToken(node.get("cortexToken").asText());
                        }

                        if (node.has("warning")) {

                            JsonNode warningNode = node.path("warning");
                            if(warningNode.isContainerNode()){
                                // The warning is always tagged WARNING; code and message are set
                                // only when present, so a warning without a code keeps the
                                // object's own default.
                                Cortex_WarningError warning = new Cortex_WarningError(Cortex_WarningError.WarningError.WARNING);
                                if (warningNode.has("code")) {
                                    warning.setCode(warningNode.get("code").asInt());
                                }
                                if (warningNode.has("message")) {
                                    warning.setMessage(warningNode.get("message").asText());
                                }
                                responseData.setWarning(warning);

                                // The license URL is read from inside the warning object, not from
                                // the top level, and only when the warning is an object.
                                if(warningNode.has("licenseUrl")){
                                    responseData.setEmotivEULA_URL(warningNode.get("licenseUrl").asText());
                                }
                            }
                            else { break; }
                        }
                        mParsedMessage += "Cortex token : " + responseData.getCortexToken();
                        // The warning is added to the summary only when the holder has one.
                        if(responseData.getWarning() != null) { mParsedMessage += "\n" + responseData.getWarning(); }
                        mParsingSuccessful = true;
                    }
                    break;

                // The token is optional here too; the early return gives the same true result the
                // final return would.
                case GENERATE_NEW_TOKEN:
                    if (node.isContainerNode()){
                        // Cortex token (if provided)
                        if(node.has("cortexToken")) {
                            responseData.setCortexToken(node.get("cortexToken").asText());
                        }
                        mParsedMessage += "Cortex token : " + responseData.getCortexToken();
                        mParsingSuccessful = true;
                        return true;
                    }
                    break;

                // User info is built in a fresh object and attached only after every nested read
                // succeeds, so a failed parse never attaches a half-built user.
                case GET_USER_INFO:

                    if (node.isContainerNode()){

                        Cortex_UserInfo userInfo = new Cortex_UserInfo();

                        if (node.has("username")) {
                            userInfo.setUserName(node.get("username").asText());
                        }
                        if (node.has("firstName")) {
                            userInfo.setFirstName(node.get("firstName").asText());
                        }
                        if (node.has("lastName")) {
                            userInfo.setLastName(node.get("lastName").asText());
                        }
                        // A licenseAgreement value that is not an object aborts the branch through
                        // the plain break, while a missing key is simply skipped.
                        if (node.has("licenseAgreement")) {

                            JsonNode licenseAgreementNode = node.path("licenseAgreement");
                            if(licenseAgreementNode.isContainerNode()){
                                if(licenseAgreementNode.has("accepted")){
                                    userInfo.setEmotivEulaAccepted(licenseAgreementNode.get("accepted").asBoolean());
                                }
                                if(licenseAgreementNode.has("licenseUrl")){
                                    userInfo.setEmotivEulaAccepted(licenseAgreementNode.get("licenseUrl").asBoolean());
                                }
                            }
                            else { break; }
                        }

                        // Reached only when no nested part aborted, so the holder's previous user
                        // info survives a failed parse.
                        responseData.setUserInfo(userInfo);
                        mParsedMessage += responseData.getUserInfo().toString();
                        mParsingSuccessful = true;
                    }
                    break;

                // As with user info, the new object is attached only at the end, while isOnline is
                // written straight to the holder and stays set even if a later part aborts.
                case GET_LICENSE_INFO:
                    if (node.isContainerNode()){

                        Cortex_LicenseInfo licenseInfo = new Cortex_LicenseInfo();

                        if(node.has("isOnline")){
                            responseData.setLicenseInfoRetrievedOnline(node.get("isOnline").asBoolean());
                        }
                        if(node.has("license")){

                            JsonNode licenseNode = node.path("license");
                            // Each nested part (license, applications, deviceInfo, sessionLimit,
                            // scopes) must be of the expected JSON kind when present; a wrong kind
                            // reaches a plain break outside any loop, which leaves the outer
                            // switch with the flag false.
                            if (licenseNode.isContainerNode()){

                                if(licenseNode.has("applications")){
                                    JsonNode appsNode = licenseNode.path("applications");
                                    if(appsNode.isArray()){
                                        for (JsonNode arrayNode : appsNode) {
                                            // Items are converted with asText, so a numeric item
                                            // such as 3 is stored as the string "3".
                                            licenseInfo.getApplications_list().add(arrayNode.asText());
                                        }
                                    }
                                    else { break; }
                                }
                                if(licenseNode.has("billingFrom")){
                                    // Dates must be ISO-8601 text with an offset, the form
                                    // OffsetDateTime.parse accepts; any other text throws, is
                                    // caught below and fails the whole parse.
                                    licenseInfo.setBilling_startDate(OffsetDateTime.parse(licenseNode.get("billingFrom").asText()));
                                }
                                if(licenseNode.has("billingTo")) {
                                    licenseInfo.setBilling_endDate(OffsetDateTime.parse(licenseNode.get("billingTo").asText()));
                                }
                                if(licenseNode.has("deviceInfo")){
                                    JsonNode deviceInfoNode = licenseNode.path("deviceInfo");

                                    if (deviceInfoNode.isContainerNode()){
                                        // asInt gives 0 for a value Jackson cannot turn into a
                                        // number, so a malformed deviceLimit is stored as 0
                                        // instead of failing the parse.
                                        if(deviceInfoNode.has("deviceLimit")) { licenseInfo.setDeviceLimit(deviceInfoNode.get("deviceLimit").asInt()); }
                                        if(deviceInfoNode.has("devicesPerSeat")) { licenseInfo.setDevicesPerSeat(deviceInfoNode.get("devicesPerSeat").asInt()); }
                                        if(deviceInfoNode.has("sessionLimit")){
                                            JsonNode sessionLimitNode = deviceInfoNode.path("sessionLimit");
                                            if (sessionLimitNode.isContainerNode()){
                                                // A JSON null limit is stored as -1 to keep it apart
                                                // from a real number: {"day": null} gives -1,
                                                // {"day": 5} gives 5.
                                                if(sessionLimitNode.has("day")) { licenseInfo.setSessionLimit_day(sessionLimitNode.get("day").isNull() ? -1 : sessionLimitNode.get("day").asInt()); }
                                                if(sessionLimitNode.has("month")) { licenseInfo.setSessionLimit_month(sessionLimitNode.get("month").isNull() ? -1 : sessionLimitNode.get("month").asInt()); }
                                                if(sessionLimitNode.has("year")) { licenseInfo.setSessionLimit_year(sessionLimitNode.get("year").isNull() ? -1 : sessionLimitNode.get("year").asInt()); }
                                            }
                                            else { break; }
                                        }
                                    }
                                    else { break; }
                                }
                                // The remaining scalars follow the same copy-if-present pattern;
                                // the date fields among them can still throw and fail the parse.
                                if(licenseNode.has("expired")) { licenseInfo.setLicenseExpired(licenseNode.get("expired").asBoolean()); }
                                if(licenseNode.has("extenderLimit")) { licenseInfo.setExtenderLimit(licenseNode.get("extenderLimit").asInt()); }
                                if(licenseNode.has("hardLimitTime")) { licenseInfo.setHardLimitDate(OffsetDateTime.parse(licenseNode.get("hardLimitTime").asText())); }
                                if(licenseNode.has("isCommercial")) { licenseInfo.setLicense_isCommercial(licenseNode.get("isCommercial").asBoolean()); }
                                if(licenseNode.has("licenseId")) { licenseInfo.setLicense_ID(licenseNode.get("licenseId").asText()); }
                                if(licenseNode.has("licenseName")) { licenseInfo.setLicense_name(licenseNode.get("licenseName").asText()); }
                                if(licenseNode.has("localQuota")) { licenseInfo.setLocalQuota(licenseNode.get("localQuota").asInt()); }
                                if(licenseNode.has("maxDebit")) { licenseInfo.setSessionLimit_year(licenseNode.get("maxDebit").isNull() ? -1 : licenseNode.get("maxDebit").asInt()); }
                                if(licenseNode.has("scopes")){
                                    JsonNode scopesNode = licenseNode.path("scopes");

                                    if(scopesNode.isArray()){
                                        for (JsonNode arrayNode : scopesNode) {
                                            licenseInfo.getScopes_list().add(arrayNode.asText());
                                        }
                                    }
                                    else { break; }
                                }
                                if(licenseNode.has("seatCount")) { licenseInfo.setSeatCount(licenseNode.get("seatCount").asInt()); }
                                if(licenseNode.has("sessionCount")) { licenseInfo.setSessionCount(licenseNode.get("sessionCount").asInt()); }
                                if(licenseNode.has("softLimitTime")) { licenseInfo.setSoftLimitDate(OffsetDateTime.parse(licenseNode.get("softLimitTime").asText())); }
                                if(licenseNode.has("totalDebit")) { licenseInfo.setTotalDebit(licenseNode.get("totalDebit").asInt()); }
                                if(licenseNode.has("totalRegisteredDevices")) { licenseInfo.setTotalRegisteredDevices(licenseNode.get("totalRegisteredDevices").asInt()); }
                                if(licenseNode.has("validFrom")) { licenseInfo.setLicenseValidity_startDate(OffsetDateTime.parse(licenseNode.get("validFrom").asText())); }
                                if(licenseNode.has("validTo")) { licenseInfo.setLicenseValidity_endDate(OffsetDateTime.parse(licenseNode.get("validTo").asText())); }
                            }
                            else { break; }

                        }

                        // Attaching here means an abort in any nested part leaves the holder's
                        // earlier license info in place.
                        responseData.setLicenseInfo(licenseInfo);
                        mParsedMessage += responseData.getLicenseInfo().toString();
                        mParsingSuccessful = true;
                    }
                    break;

                // Headsets are parsed before the request parameters are checked; the parameters
                // are required here because the field that receives the list depends on which
                // query was sent.
                case QUERY_HEADSETS:

                    if (node.isArray()){

                        // A local list collects the headsets so they can be routed to the right
                        // holder field once the query type is known.
                        ArrayList<Cortex_Headset> headsets = new ArrayList<>();

                        for (JsonNode item : node) {
                            Cortex_Headset headset = Cortex_ObjectParser.readObject_Headset(item, true);
                            if (headset != null) { headsets.add(headset); }
                        }

                        // Without parameters the branch stops with the flag false, and the parsed
                        // headsets are dropped because they are stored only inside the inner
                        // switch.
                        if (getRequestParameters() == null) {
                            mParsedMessage += "Parsing error : no request parameters available";
                            break;
                        }

                        // If the request had no "query" field, the inner switch uses the query
                        // value the holder already has.
                        if (getRequestParameters().has("query")) {
                            responseData.setHeadset_query(Cortex.Headset_Query.getEnumConstant(getRequestParameters().get("query").asText()));
                        }

                        // ALL and WILDCARD store the whole list in separate fields, ID stores only
                        // the first headset as the processed one, and any other query value stores
                        // nothing but still succeeds.
                        switch (responseData.getHeadset_query()) {
                            case ALL:
                                responseData.setHeadsets_All_list(headsets);
                                mParsedMessage += "ALL headsets found : ";
                                break;
                            case WILDCARD:
                                responseData.setHeadsets_Wildcard_list(headsets);
                                // The wildcard id is taken from the request, not from the reply.
                                if (getRequestParameters().has("id")) {
                                    responseData.setHeadsets_Wildcard_ID(Cortex.Headset_Wildcard_ID.getEnumConstant(getRequestParameters().get("id").asText()));
                                }
                                mParsedMessage += responseData.getHeadsets_Wildcard_ID() + " headsets found : ";
                                break;
                            case ID:
                                // An empty result for an ID query is accepted and leaves the
                                // processed headset as it was.
                                if (!headsets.isEmpty()) {
                                    if (getRequestParameters().has("id")) {
                                        // Only the first returned headset is checked: a request
                                        // for id "A" answered with a first headset "B" logs the
                                        // mismatch and fails; the break must name the outer
                                        // switch, since a plain break would only leave this inner
                                        // one.
                                        if (!getRequestParameters().get("id").asText().equals(headsets.get(0).getID())) {
                                            mParsedMessage += "Error : requested and retrieved headsets IDs don't match ";
                                            break parsing;
                                        }
                                    }
                                    // Set only after the ID check has passed.
                                    responseData.setHeadset_processed(headsets.get(0));
                                }
                                mParsedMessage += "headset found : ";
                                break;
                            default:
                                break;
                        }

                        // The summary is built in two passes, first one line per headset with its
                        // ID and status, then a full dump numbered from 0; two headsets give two
                        // short lines followed by "Headset 0" and "Headset 1".
                        if (headsets.isEmpty()) {
                            mParsedMessage += "none";
                        } else {
                            for (int i = 0; i < headsets.size(); i++) {
                                mParsedMessage +=
                                        "\n\t" +
                                                headsets.get(i).getID() + "\t" +
                                                "(" + headsets.get(i).getStatus() + ")";
                            }
                            for (int i = 0; i < headsets.size(); i++) {
                                mParsedMessage +=
                                        "\n\n" + "Headset " + i + " : " +
                                                headsets.get(i).toString();
                            }
                        }
                        mParsingSuccessful = true;
                    }
                    break;

                // The command text is mapped to an enum through getEnumConstant; the summary
                // starts with the request method name.
                case CONTROL_DEVICE:
                    if (node.isContainerNode()){

                        if(node.has("command")) {
                            responseData.setHeadset_command(Cortex.Headset_Command.getEnumConstant(node.get("command").asText()));
                        }
                        if(node.has("message")) {
                            responseData.setMessage(node.get("message").asText());
                        }

                        mParsedMessage += mRequestMethod + ", " +
                                "Command : " + responseData.getHeadset_command() +
                                ", Message : " + responseData.getMessage();
                        mParsingSuccessful = true;
                    }
                    break;

                // The returned ID is written into the processed headset object the holder already
                // has instead of a new one, so that object must exist; a null there would throw,
                // be caught and give false.
                case UPDATE_HEADSET:
                    if (node.isContainerNode()){

                        if(node.has("headsetId")) {
                            responseData.getHeadset_processed().setID(node.get("headsetId").asText());
                        }
                        if(node.has("message")) {
                            responseData.setMessage(node.get("message").asText());
                        }

                        mParsedMessage += mRequestMethod + ", " +
                                "Headset ID : " + responseData.getHeadset_processed().getID() +
                                ", Message : " + responseData.getMessage();
                        mParsingSuccessful = true;
                    }
                    break;

                // Same pattern as UPDATE_HEADSET, with the custom name and headband position also
                // written into the processed headset; the summary shows only the ID and message.
                case UPDATE_HEADSET_CUSTOM_INFO:
                    if (node.isContainerNode()){

                        if(node.has("headsetId")) {
                            responseData.getHeadset_processed().setID(node.get("headsetId").asText());
                        }
                        if(node.has("customName")) {
                            responseData.getHeadset_processed().setCustomName(node.get("customName").asText());
                        }
                        if(node.has("headbandPosition")) {
                            responseData.getHeadset_processed().setEpocX_HeadbandPosition(Cortex.EpocX_HeadbandPosition.getEnumConstant(node.get("headbandPosition").asText()));
                        }
                        if(node.has("message")) {
                            responseData.setMessage(node.get("message").asText());
                        }

                        mParsedMessage += mRequestMethod + ", " +
                                "Headset ID : " + responseData.getHeadset_processed().getID() +
                                ", Message : " + responseData.getMessage();
                        mParsingSuccessful = true;
                    }
                    break;

                // Here the headset ID comes from the "headset" key, and the adjustment is read
                // with asInt, so a value of 0.75 is stored and printed as 0.
                case SYNC_WITH_HEADSET_CLOCK:
                    if (node.isContainerNode()){

                        if(node.has("headset")) {
                            responseData.getHeadset_processed().setID(node.get("headset").asText());
                        }
                        if(node.has("adjustment")) {
                            responseData.setClockSynchronization_Adjustment(node.get("adjustment").asInt());
                        }

                        mParsedMessage += "headset " + responseData.getHeadset_processed().getID() + ", " +
                                "clock adjustment : " + responseData.getClockSynchronization_Adjustment() +
                                " s";
                        mParsingSuccessful = true;
                    }
                    break;

                // Create and update reply with the same session object; the whole node goes to the
                // object parser, and a null result leaves the flag false.
                case CREATE_SESSION:
                case UPDATE_SESSION:

                    Cortex_Session session;
                    if ((session = Cortex_ObjectParser.readObject_Session(node, false)) != null){

                        responseData.setSession_processed(session);
                        // Both methods set the processed session; only a create also records it as
                        // the created session.
                        if (mRequestMethod == Cortex.Cortex_Method.CREATE_SESSION) { responseData.setSession_created(session); }

                        mParsedMessage += mRequestMethod + ", " +
                                "Session ID: " + session.getSessionID() + ", " +
                                "Status: " + session.getStatus();
                        mParsingSuccessful = true;
                    }
                    break;

                // Unreadable sessions are skipped as in the logged-user case; an empty array
                // succeeds and prints "none".
                case QUERY_SESSIONS:
                    if (node.isArray()){
                        for (JsonNode item : node) {
                            Cortex_Session sessionResult;
                            if ((sessionResult = Cortex_ObjectParser.readObject_Session(item, false)) != null) { responseData.getSessions_list().add(sessionResult); }
                        }
                        mParsedMessage += "Sessions found : ";
                        if(!responseData.getSessions_list().isEmpty()){
                            for (int i = 0; i < responseData.getSessions_list().size(); i++) {
                                // The summary calls getHeadset() on each session, so every listed
                                // session needs a headset object for this step to complete.
                                mParsedMessage +=
                                        "\n\t Session ID: " + responseData.getSessions_list().get(i).getSessionID() +
                                                ", Headset ID: " + responseData.getSessions_list().get(i).getHeadset().getID();
                            }
                        } else { mParsedMessage += "none"; }
                        mParsingSuccessful = true;
                    }
                    break;

                // Successful streams are read with one flag pair and kept only when their data
                // stream is known, so a stream the parser cannot recognise is dropped from the
                // success list.
                case SUBSCRIBE:

                    if (node.isContainerNode()){

                        if(node.has("success")){
                            // When present, success must be an array; the else break sits outside
                            // the loop, so it leaves the outer switch with the flag false.
                            JsonNode successNode = node.path("success");
                            if(successNode.isArray()){
                                for (JsonNode item : successNode) {
                                    Cortex_Stream stream;
                                    if ((stream = Cortex_ObjectParser.readObject_Stream(item, true, false)) != null
                                            && stream.getDataStream() != Cortex.Data_Stream.UNKNOWN) {
                                            responseData.getSubscribedStreams_list().add(stream); }
                                }
                            } else { break; }
                        }
                        if(node.has("failure")){
                            JsonNode failureNode = node.path("failure");
                            if(failureNode.isArray()){
                                for (JsonNode item : failureNode) {
                                    Cortex_Stream stream;
                                    // Failed entries are read with the other flag pair and kept
                                    // without the UNKNOWN filter.
                                    if ((stream = Cortex_ObjectParser.readObject_Stream(item, false, true)) != null) {
                                        responseData.getFailedSubscriptionStreams_list().add(stream);
                                    }
                                }
                            } else { break; }
                        }

                        // Each subscribed stream is printed through its full toString on its own
                        // line, or "none" for an empty list.
                        mParsedMessage += "Subscribed streams : ";
                        if (responseData.getSubscribedStreams_list().isEmpty()){
                            mParsedMessage += "none";
                        } else {
                            mParsedMessage += "\n";
                            for (Cortex_Stream stream : responseData.getSubscribedStreams_list()) {
                                mParsedMessage += stream.toString() + "\n";
                            }
                        }

                        mParsedMessage += "\nFailed subscription streams : ";
                        if (responseData.getFailedSubscriptionStreams_list().isEmpty()){
                            mParsedMessage += "none";
                        } else {
                            mParsedMessage += "\n";
                            for (Cortex_Stream stream : responseData.getFailedSubscriptionStreams_list()) {
                                mParsedMessage += stream.toString() + "\n";
                            }
                        }
                        mParsingSuccessful = true;
                    }
                    break;

                // Mirrors SUBSCRIBE with its own pair of lists, the same UNKNOWN filter on
                // successes and the same array checks.
                case UNSUBSCRIBE:

                    if (node.isContainerNode()){

                        if(node.has("success")){
                            JsonNode successNode = node.path("success");
                            if(successNode.isArray()){
                                for (JsonNode item : successNode) {
                                    Cortex_Stream stream;
                                    if ((stream = Cortex_ObjectParser.readObject_Stream(item, true, false)) != null
                                            && stream.getDataStream() != Cortex.Data_Stream.UNKNOWN) {
                                        responseData.getUnsubscribedStreams_list().add(stream); }
                                }
                            } else { break; }
                        }
                        if(node.has("failure")){
                            JsonNode failureNode = node.path("failure");
                            if(failureNode.isArray()){
                                for (JsonNode item : failureNode) {
                                    Cortex_Stream stream;
                                    if ((stream = Cortex_ObjectParser.readObject_Stream(item, false, true)) != null) {
                                        responseData.getFailedUnsubscriptionStreams_list().add(stream);
                                    }
                                }
                            } else { break; }
                        }

                        mParsedMessage += "Unsubscribed streams : ";
                        if (responseData.getUnsubscribedStreams_list().isEmpty()){
                            mParsedMessage += "none";
                        } else {
                            mParsedMessage += "\n";
                            for (Cortex_Stream stream : responseData.getUnsubscribedStreams_list()) {
                                // Unlike the subscribe summary, only each stream's data-stream
                                // value is printed, not the whole object.
                                mParsedMessage += stream.getDataStream() + "\n";
                            }
                        }

                        mParsedMessage += "\nFailed unsubscription streams : ";
                        if (responseData.getFailedUnsubscriptionStreams_list().isEmpty()){
                            mParsedMessage += "none";
                        } else {
                            mParsedMessage += "\n";
                            for (Cortex_Stream stream : responseData.getFailedUnsubscriptionStreams_list()) {
                                mParsedMessage += stream.getDataStream() + "\n";
                            }
                        }
                        mParsingSuccessful = true;
                    }
                    break;

                case QUERY_PROFILE:
                    if (node.isArray()){
                        for (JsonNode item : node) {
                            // Every element must be an object; a single non-object element stops
                            // the parse through the labelled break, which is needed because a
                            // plain break here would only end the for loop.
                            if (item.isContainerNode()){
                                // Objects without a name key are skipped, and a JSON null name
                                // becomes "-".
                                if(item.has("name")){
                                    responseData.getProfiles_list().add(new Cortex_Profile(item.get("name").isNull() ? "-" : item.get("name").asText())); }
                            } else { break parsing; }
                        }
                        mParsedMessage += "Profiles retrieved : ";
                        if(!responseData.getProfiles_list().isEmpty()){
                            mParsedMessage += "\n";
                            for (Cortex_Profile profile : responseData.getProfiles_list()) { mParsedMessage += profile + "\n"; }
                        } else { mParsedMessage += "none"; }
                        mParsingSuccessful = true;
                    }
                    break;

                case GET_CURRENT_PROFILE:
                    if (node.isNull()) {
                        responseData.setProfile_processed("");
                        mParsedMessage += "No profile loaded on this headset";
                    } else {
                        // A null name is shown as "-"; keys absent from the node leave the
                        // holder's values as they were.
                        if (node.has("name")) {
                            responseData.setProfile_processed(node.get("name").isNull() ? "-" : node.get("name").asText());
                        }
                        if (node.has("loadedByThisApp")) {
                            responseData.setProfile_wasLoadedByThisApp(node.get("loadedByThisApp").asBoolean());
                        }
                        mParsedMessage += "Profile loaded on this headset: " + responseData.getProfile_processed() + "," +
                                "\nwas loaded by this app: " + responseData.isProfile_LoadedByThisApp();
                    }
                    // The flag is set for any non-null result, even a scalar, since has() just
                    // reports false on a value that is not an object.
                    mParsingSuccessful = true;
                    break;

                // Both profile methods reply with action, name and message; the action text is
                // mapped through getEnumConstant.
                case SETUP_PROFILE:
                case LOAD_GUEST_PROFILE:
                    if (node.isContainerNode()){

                        if(node.has("action")) {
                            responseData.setProfile_command(Cortex.Profile_Command.getEnumConstant(node.get("action").asText())); }
                        if(node.has("name")) {
                            responseData.setProfile_processed(node.get("name").asText()); }
                        if(node.has("message")) {
                            responseData.setMessage(node.get("message").asText()); }

                        mParsedMessage += responseData.getMessage() +
                                " (profile: " + responseData.getProfile_processed() + ")";
                        mParsingSuccessful = true;
                    }
                    break;

                case GET_DETECTION_INFO:
                    if (node.isContainerNode()){

                        // The signature is read first because the actions, controls and events
                        // below are filed by the detection type decided here.
                        if(node.has("signature")){
                            JsonNode signatureNode = node.get("signature");
                            if(signatureNode.isArray()) {
                                Iterator<JsonNode> arrayIterator = signatureNode.iterator();
                                // A non-empty array such as ["a"] sets facial expression and an
                                // empty one sets mental command; if the key is missing, the
                                // holder's existing type decides where the later lists go.
                                responseData.setDetectionType_processed(arrayIterator.hasNext() ? Cortex.Detection_Type.FACIAL_EXPRESSION : Cortex.Detection_Type.MENTAL_COMMAND);
                                while (arrayIterator.hasNext()) {
                                    JsonNode stringNode = arrayIterator.next();
                                    // Only text items are kept; numbers or objects in the array
                                    // are skipped without error.
                                    if (stringNode.isTextual()) { responseData.getFE_AvailableSignature_list().add(stringNode.asText()); }
                                }
                            } else { break; }
                        }
                        // Actions, controls and events share one pattern: text items go to the
                        // facial-expression list when the type is FACIAL_EXPRESSION and to the
                        // mental-command list otherwise, and a non-array value aborts through a
                        // plain break outside the loop.
                        if(node.has("actions")){
                            JsonNode actionsNode = node.get("actions");
                            if(actionsNode.isArray()) {
                                for (JsonNode item : actionsNode) {
                                    JsonNode stringNode = item;
                                    if (stringNode.isTextual()) {
                                        if (responseData.getDetectionType_processed() == Cortex.Detection_Type.FACIAL_EXPRESSION) {
                                            responseData.getFE_AvailableActions_list().add(stringNode.asText());
                                        } else {
                                            responseData.getMC_AvailableActions_list().add(stringNode.asText());
                                        }
                                    }
                                }
                            } else { break; }
                        }
                        if(node.has("controls")){
                            JsonNode controlsNode = node.get("controls");
                            if(controlsNode.isArray()) {
                                for (JsonNode item : controlsNode) {
                                    JsonNode stringNode = item;
                                    if (stringNode.isTextual()) {
                                        if (responseData.getDetectionType_processed() == Cortex.Detection_Type.FACIAL_EXPRESSION) {
                                            responseData.getFE_AvailableControls_list().add(stringNode.asText());
                                        } else {
                                            responseData.getMC_AvailableControls_list().add(stringNode.asText());
                                        }
                                    }
                                }
                            } else { break; }
                        }
                        if(node.has("events")){
                            JsonNode eventsNode = node.get("events");
                            if(eventsNode.isArray()) {
                                for (JsonNode item : eventsNode) {
                                    JsonNode stringNode = item;
                                    if (stringNode.isTextual()) {
                                        if (responseData.getDetectionType_processed() == Cortex.Detection_Type.FACIAL_EXPRESSION) {
                                            responseData.getFE_AvailableEvents_list().add(stringNode.asText());
                                        } else {
                                            responseData.getMC_AvailableEvents_list().add(stringNode.asText());
                                        }
                                    }
                                }
                            } else { break; }
                        }

                        // A detection counts as "none found" when its actions list is empty, even
                        // if controls or events were parsed; the signature list is printed only
                        // for facial expression.
                        mParsedMessage += "Detection Info : ";
                        if (responseData.getDetectionType_processed() == Cortex.Detection_Type.FACIAL_EXPRESSION) {
                            if (!responseData.getFE_AvailableActions_list().isEmpty()) {
                                mParsedMessage += "Facial Expression :\n" +
                                        "\t Actions : " + responseData.getFE_AvailableActions_list() +
                                        "\n\t Controls : " + responseData.getFE_AvailableControls_list() +
                                        "\n\t Events : " + responseData.getFE_AvailableEvents_list() +
                                        "\n\t Signature : " + responseData.getFE_AvailableSignature_list();
                            } else {
                                mParsedMessage += "Facial Expression : none found";
                            }
                        } else {
                            if (!responseData.getMC_AvailableActions_list().isEmpty()) {
                                mParsedMessage += "Motion Control :\n" +
                                        "\t Actions : " + responseData.getMC_AvailableActions_list() +
                                        "\n\t Controls : " + responseData.getMC_AvailableControls_list() +
                                        "\n\t Events : " + responseData.getMC_AvailableEvents_list();
                            } else {
                                mParsedMessage += "Motion Control : none found";
                            }
                        }
                        mParsingSuccessful = true;
                    }
                    break;

                case TRAINING:
                    if (node.isContainerNode()){

                        // The detection type comes from the request's "detection" field decoded
                        // from its coded name; without parameters the holder's existing type is
                        // used.
                        if(getRequestParameters() != null) {
                            if (getRequestParameters().has("detection")) {
                                responseData.setDetectionType_processed(Cortex.Detection_Type.getEnumConstant_fromCodedName(getRequestParameters().get("detection").asText())); }
                        }

                        if(node.has("action")) {

                            // The action is decoded with the enum matching that type; any other
                            // type fails through the labelled break, which must name the outer
                            // switch. This switch runs only when the reply has an action, so a
                            // reply without one succeeds whatever the type.
                            switch (responseData.getDetectionType_processed()) {
                                case MENTAL_COMMAND:
                                    responseData.setMC_action_processed(Cortex.MentalCommand.getEnumConstant_fromCodedName(node.get("action").asText()));
                                    break;
                                case FACIAL_EXPRESSION:
                                    responseData.setFE_action_processed(Cortex.FacialExpression.getEnumConstant_fromCodedName(node.get("action").asText()));
                                    break;
                                default:
                                    mParsedMessage += "Unknown action";
                                    break parsing;
                            }

                        }
                        // Training status and message are copied when present; no summary line is
                        // added beyond the header.
                        if(node.has("status")) { responseData.setTraining_command(Cortex.Training_Command.getEnumConstant(node.get("status").asText())); }
                        if(node.has("message")) { responseData.setMessage(node.get("message").asText()); }

                        mParsingSuccessful = true;
                    }
                    break;

                case GET_TRAINED_SIGNATURE_ACTIONS:
                    if (node.isContainerNode()){

                        // The total is read before the detection type is known, so it is stored
                        // even when the type later proves unknown and the parse fails.
                        if(node.has("totalTimesTraining")){ responseData.setTrainedActions_TotalTrainingQuantity(node.get("totalTimesTraining").asInt()); }

                        if(getRequestParameters() != null) {
                            if (getRequestParameters().has("detection")) {
                                responseData.setDetectionType_processed(Cortex.Detection_Type.getEnumConstant_fromCodedName(getRequestParameters().get("detection").asText())); }
                        }

                        // The request's detection type picks which enum decodes action names and
                        // which map receives them; each count defaults to 0, entries without an
                        // action are skipped, and a trainedActions value that is not an array is
                        // ignored rather than failing the parse.
                        switch (responseData.getDetectionType_processed()) {

                            case MENTAL_COMMAND:
                                if(node.has("trainedActions")){
                                    if(node.get("trainedActions").isArray()) {
                                        for (JsonNode containerNode : node.get("trainedActions")){
                                            int times = 0;
                                            if(containerNode.has("times")){ times = containerNode.get("times").asInt(); }
                                            if(containerNode.has("action")){ responseData.getMC_TrainedActions_map().put(Cortex.MentalCommand.getEnumConstant_fromCodedName(containerNode.get("action").asText()), times); }
                                        }
                                    }
                                }
                                mParsedMessage += "Mental Command : Trained Actions:" + responseData.getMC_TrainedActions_map();
                                break;

                            case FACIAL_EXPRESSION:
                                if(node.has("trainedActions")){
                                    if(node.get("trainedActions").isArray()) {
                                        for (JsonNode containerNode : node.get("trainedActions")){
                                            int times = 0;
                                            if(containerNode.has("times")){ times = containerNode.get("times").asInt(); }
                                            if(containerNode.has("action")){ responseData.getFE_TrainedActions_map().put(Cortex.FacialExpression.getEnumConstant_fromCodedName(containerNode.get("action").asText()), times); }
                                        }
                                    }
                                }
                                mParsedMessage += "Facial Expression : Trained Actions:" + responseData.getFE_TrainedActions_map();
                                break;

                            // Any other detection type fails the parse through the labelled break,
                            // before the total is added to the summary.
                            default:
                                mParsedMessage += "Unknown detection type";
                                break parsing;
                        }

                        mParsedMessage += "\nTotal training quantity : " + responseData.getTrainedActions_TotalTrainingQuantity();

                        mParsingSuccessful = true;
                    }
                    break;

                case GET_TRAINING_TIME:
                    if (node.isContainerNode()){

                        if(node.has("time")) { responseData.setTrainingDuration(node.get("time").asInt()); }
                        // Unlike the training cases, the detection type here is taken from the
                        // reply itself, not from the request.
                        if(node.has("detection")) { responseData.setDetectionType_processed(Cortex.Detection_Type.getEnumConstant_fromCodedName(node.get("detection").asText())); }

                        mParsedMessage += "Training Time = " + responseData.getTrainingDuration();

                        mParsingSuccessful = true;
                    }
                    break;

                case FACIAL_EXPRESSION_SIGNATURE_TYPE:
                    if (node.isContainerNode()) {

                        // The access command is taken from the request's "status" field and stored
                        // on the holder; the signature fields come from the reply.
                        if(getRequestParameters() != null) {
                            if (getRequestParameters().has("status")) {
                                responseData.setAccessCommand(Cortex.BCI_AccessCommand.getEnumConstant(getRequestParameters().get("status").asText())); }
                        }

                        if (node.has("currentSig")) { responseData.setFE_Signature(Cortex.FE_Signature.getEnumConstant(node.get("currentSig").asText())); }
                        if(node.has("availableSig")){
                            JsonNode signatureNode = node.get("availableSig");
                            // A non-array availableSig aborts the branch; only text items are
                            // added to the available-signature list.
                            if(signatureNode.isArray()) {
                                for (JsonNode item : signatureNode) {
                                    JsonNode stringNode = item;
                                    if (stringNode.isTextual()) { responseData.getFE_AvailableSignature_list().add(stringNode.asText()); }
                                }
                            } else { break; }
                        }

                        mParsedMessage += "Facial Expression:\n" +
                                "\t Current Signature : " + responseData.getFE_Signature() +
                                "\n\t Available Signature : " + responseData.getFE_AvailableSignature_list();

                        mParsingSuccessful = true;
                    }
                    break;

                case FACIAL_EXPRESSION_THRESHOLD:

                    // Threshold replies have two shapes chosen by the request's access command,
                    // and without parameters the holder's existing command decides which.
                    if(getRequestParameters() != null){
                        if (getRequestParameters().has("status")) {
                            responseData.setAccessCommand(Cortex.BCI_AccessCommand.getEnumConstant(getRequestParameters().get("status").asText())); }
                    }

                    // GET expects a bare integer and stores it, while any other command expects a
                    // text acknowledgement that is only logged; the wrong JSON kind fails through
                    // the labelled break, which skips the flag assignment after this switch.
                    switch(responseData.getAccessCommand())
                    {
                        case GET:
                            // isInt is strict: a result of 5 passes, while 5.0 is a floating-point
                            // node and fails the parse.
                            if (node.isInt()){
                                responseData.setFE_Threshold(node.asInt());
                                mParsedMessage += "Facial Expression : Threshold: " + responseData.getFE_Threshold();
                            } else { break parsing; }
                            break;
                        default:
                            if (node.isTextual()){
                                mParsedMessage += "Facial Expression : Threshold settings : " + node.asText();
                            } else { break parsing; }
                            break;
                    }

                    mParsingSuccessful = true;
                    break;

                // Same two-shape pattern as the threshold: GET expects an array of coded action
                // names decoded into the active-actions list, and other commands expect text.
                case MENTAL_COMMAND_ACTIVE_ACTION:

                    if (getRequestParameters() != null) {
                        if (getRequestParameters().has("status")) {
                            responseData.setAccessCommand(Cortex.BCI_AccessCommand.getEnumConstant(getRequestParameters().get("status").asText())); }
                    }

                    switch(responseData.getAccessCommand())
                    {
                        case GET:
                            if (node.isArray()){
                                // Items are passed to the decoder as text with no kind check, and
                                // each is appended to the holder's existing list.
                                for (JsonNode actionsNode : node){ responseData.getMC_ActiveActions_list().add(Cortex.MentalCommand.getEnumConstant_fromCodedName(actionsNode.asText())); }
                                mParsedMessage += "Mental Command : Active Actions: \n\t" + responseData.getMC_ActiveActions_list();
                            } else { break parsing; }
                            break;
                        default:
                            if (node.isTextual()){
                                mParsedMessage += "Mental Command : Active Actions settings: " + node.asText();
                            } else { break parsing; }
                            break;
                    }

                    mParsingSuccessful = true;
                    break;

                case MENTAL_COMMAND_BRAIN_MAP:
                    if (node.isArray()){

                        // Each element adds one action-to-coordinates entry to a new table, which
                        // replaces the holder's map only once every element has been read.
                        Hashtable<Cortex.MentalCommand, double[]> map = new Hashtable<>();

                        for (JsonNode dataNode : node) {

                            // Elements without an action are keyed as UNKNOWN, and because the
                            // table keeps one value per key, a later element with the same action,
                            // UNKNOWN included, overwrites the earlier one.
                            Cortex.MentalCommand action = Cortex.MentalCommand.UNKNOWN;
                            // Coordinates default to (0, 0), so an element without coordinates
                            // still gets a full pair.
                            double[] coordinates = {0., 0.};

                            if (dataNode.has("action")){
                                action = Cortex.MentalCommand.getEnumConstant_fromCodedName(dataNode.get("action").asText());
                            }
                            if (dataNode.has("coordinates")){
                                JsonNode coordinatesNode = dataNode.path("coordinates");
                                // A non-array coordinates value fails the whole parse; inside it
                                // only floating-point nodes are taken, so [1.5, 2] puts 1.5 in the
                                // first slot and leaves the second at 0, because 2 is an integer
                                // node.
                                if (coordinatesNode.isArray()){
                                    int i = 0;
                                    for (JsonNode item : coordinatesNode) {
                                        JsonNode data = item;
                                        // The pair has two slots; a third floating-point item
                                        // would index past it, throw, be caught and give false.
                                        if (data.isDouble()){ coordinates[i++] = data.asDouble(); }
                                    }
                                } else { break parsing; }
                            }

                            map.put(action, coordinates);
                        }
                        responseData.setMC_Brain_map(map);
                        mParsedMessage += "Mental Command : Brain Map : \n\t" + responseData.getMC_Brain_map();
                        mParsingSuccessful = true;
                    }
                    break;

                case MENTAL_COMMAND_TRAINING_THRESHOLD:
                    if (node.isContainerNode()){

                        // Both values are read as doubles; absent keys leave the holder's values
                        // to be shown in the summary.
                        if(node.has("currentThreshold")) { responseData.setMC_TrainingThreshold(node.get("currentThreshold").asDouble()); }
                        if(node.has("lastTrainingScore")) { responseData.setMC_LastTrainingScore(node.get("lastTrainingScore").asDouble()); }

                        mParsedMessage += "Mental Command :\n" +
                                "\t Current Training Threshold : " + responseData.getMC_TrainingThreshold() +
                                "\n\t Last Training Score : " + responseData.getMC_LastTrainingScore();

                        mParsingSuccessful = true;
                    }
                    break;

                case MENTAL_COMMAND_ACTION_SENSITIVITY:

                    // Same two-shape pattern once more, decided by the request's access command or
                    // the holder's existing one.
                    if (getRequestParameters() != null) {
                        if (getRequestParameters().has("status")) {
                            responseData.setAccessCommand(Cortex.BCI_AccessCommand.getEnumConstant(getRequestParameters().get("status").asText()));
                        }
                    }

                    switch(responseData.getAccessCommand())
                    {
                        case GET:
                            // GET expects an array; integer items are kept in order and others
                            // skipped, so [1, "x", 3] gives [1, 3], and the new list replaces the
                            // holder's previous one.
                            if (node.isArray()){
                                ArrayList<Integer> list = new ArrayList<>();
                                for (JsonNode item : node) {
                                    JsonNode sensitivitiesNode = item;
                                    if (sensitivitiesNode.isInt()){ list.add(sensitivitiesNode.asInt()); }
                                }
                                responseData.setMC_Actions_sensitivities(list);
                                mParsedMessage += "Mental Command : Actions Sensitivities: " + responseData.getMC_Actions_sensitivities();
                            } else { break parsing; }
                            break;
                        default:
                            if (node.isTextual()){
                                mParsedMessage += "Mental Command : Actions Sensitivities settings: " + node.asText();
                            } else { break parsing; }
                            break;
                    }

                    mParsingSuccessful = true;
                    break;

                // Methods with no branch here leave the flag false, so their replies always report
                // failure.
                default:
                    break;
            }
        } catch (Exception ex) {
            // Logs the exception at SEVERE with no message of its own; the summary text built so
            // far is kept as it was.
            Logger.getLogger(Cortex_Response_Success.class.getName()).log(Level.SEVERE, null, ex);
        }

        // The flag is set only as each case's last step, so a caught exception or any early break
        // returns false.
        return mParsingSuccessful;
    }
}
