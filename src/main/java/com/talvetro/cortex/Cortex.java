/*
 * Converts between the string names of a JSON-RPC style protocol and typed Java enums, so callers
 * can write requests from toString() values and turn response strings back into constants. Most of
 * the nested enums store one string per constant, return it from toString(), and offer a static
 * lookup that scans values() in declaration order and returns an UNKNOWN constant when nothing
 * matches, never null and never an exception. Several enums keep two strings, a coded name sent
 * over the wire and a display name returned by toString(), with a separate lookup for each.
 * Headset_Type also takes apart formatted headset IDs of the form prefix-serial. The one shared
 * state outside the enums is the public static protocol version field.
 */
package com.talvetro.cortex;

/**
 * To be compatible with Cortex Protocol Version
 */
public class Cortex {
    /**
     * Public, static and not final, so any code can reassign it and the new value is shared by the
     * whole process; it starts as v_2_0, whose toString() gives "2.0".
     */
    public static Protocol_Version sProtocolVersion = Protocol_Version.v_2_0;

    /**
     * Cortex Protocol keys
     */
    public enum Cortex_Key {
        /**
         * Each constant holds the JSON member name as it appears in a message; Cortex_Key has no
         * lookup method and no UNKNOWN constant, so it is only used to write or read keys, never
         * to decode them.
         */
        PROTOCOL_VERSION("jsonrpc"),
        METHOD("method"),
        METHOD_PARAMETERS("params"),
        REQUEST_ID("id"),
        TIMESTAMP("time"),
        RESULT("result"),
        ERROR("error"),
        WARNING("warning"),
        DATA_SAMPLE("sid"),
        CODE("code"),
        MESSAGE("message");

        private String name;

        private Cortex_Key(String name) {
            this.name = name;
        }

        /**
         * Declared final and returning the stored string rather than the constant name, so string
         * concatenation and String.valueOf yield "jsonrpc" for PROTOCOL_VERSION, not
         * "PROTOCOL_VERSION"; the same pattern holds in the enums below.
         */
        public final String toString() {
            return name;
        }
    }

    /**
     * Cortex Protocol versions
     */
    public enum Protocol_Version {
        /**
         * Only these two version strings are defined, and there is no lookup, so an incoming
         * version string cannot be turned back into a constant through this enum.
         */
        v_1_0("1.0"),
        v_2_0("2.0");

        private String name;

        private Protocol_Version(String name) {
            this.name = name;
        }

        public final String toString() {
            return name;
        }
    }


    /**
     * Cortex request and response using JSONRPC to make request and receive response between client and server.
     */
    public enum Cortex_Method {
        /**
         * Each wire string here is distinct; the lookup stops at the first match in declaration
         * order, so a repeated string would make the later constant unreachable through
         * getEnumConstant.
         */
        GET_CORTEX_INFO("getCortexInfo"),
        GET_USER_LOGIN("getUserLogin"),
        REQUEST_ACCESS("requestAccess"),
        HAS_ACCESS_RIGHT("hasAccessRight"),
        AUTHORIZE("authorize"),
        GENERATE_NEW_TOKEN("generateNewToken"),
        GET_USER_INFO("getUserInformation"),
        GET_LICENSE_INFO("getLicenseInfo"),

        QUERY_HEADSETS("queryHeadsets"),
        CONTROL_DEVICE("controlDevice"),
        UPDATE_HEADSET("updateHeadset"),
        UPDATE_HEADSET_CUSTOM_INFO("updateHeadsetCustomInfo"),
        SYNC_WITH_HEADSET_CLOCK("syncWithHeadsetClock"),

        CREATE_SESSION("createSession"),
        UPDATE_SESSION("updateSession"),
        QUERY_SESSIONS("querySessions"),

        SUBSCRIBE("subscribe"),
        UNSUBSCRIBE("unsubscribe"),

        CREATE_RECORD("createRecord"),
        STOP_RECORD("stopRecord"),
        UPDATE_RECORD("updateRecord"),
        DELETE_RECORD("deleteRecord"),
        EXPORT_RECORD("exportRecord"),
        QUERY_RECORD("queryRecord"),
        GET_RECORD_INFO("getRecordInfos"),
        CONFIG_OPT_OUT("configOptOut"),
        REQUEST_TO_DOWNLOAD_RECORD_DATA("requestToDownloadRecordData"),

        INJECT_MARKER("injectMarker"),
        UPDATE_MARKER("updateMarker"),

        CREATE_SUBJECT("createSubject"),
        UPDATE_SUBJECT("updateSubject"),
        DELETE_SUBJECT("deleteSubject"),
        QUERY_SUBJECT("querySubject"),
        GET_DEMOGRAPHIC_ATTRIBUTES("getDemographicAttributes"),
        QUERY_PROFILE("queryProfile"),
        GET_CURRENT_PROFILE("getCurrentProfile"),
        SETUP_PROFILE("setupProfile"),
        LOAD_GUEST_PROFILE("loadGuestProfile"),

        GET_DETECTION_INFO("getDetectionInfo"),
        TRAINING("training"),
        GET_TRAINED_SIGNATURE_ACTIONS("getTrainedSignatureActions"),
        GET_TRAINING_TIME("getTrainingTime"),
        FACIAL_EXPRESSION_SIGNATURE_TYPE("facialExpressionSignatureType"),
        FACIAL_EXPRESSION_THRESHOLD("facialExpressionThreshold"),
        MENTAL_COMMAND_ACTIVE_ACTION("mentalCommandActiveAction"),
        MENTAL_COMMAND_BRAIN_MAP("mentalCommandBrainMap"),
        MENTAL_COMMAND_TRAINING_THRESHOLD("mentalCommandTrainingThreshold"),
        MENTAL_COMMAND_ACTION_SENSITIVITY("mentalCommandActionSensitivity"),
        /**
         * Sentinel for unmatched input; the lookup also returns it for the literal string
         * "unknown", so a caller cannot tell an unmatched method from one actually named
         * "unknown".
         */
        UNKNOWN("unknown");

        private String name;

        private Cortex_Method(String name) {
            this.name = name;
        }

        public final String toString() {
            return name;
        }

        /**
         * Linear scan with exact, case-sensitive String.equals: "getCortexInfo" returns
         * GET_CORTEX_INFO while "GetCortexInfo" returns UNKNOWN. A null code also ends at UNKNOWN,
         * because equals(null) is false for every constant. values() builds a new array on each
         * call.
         */
        public static Cortex_Method getEnumConstant(String code) {
            for (Cortex_Method enumConstant : Cortex_Method.values()) {
                if (enumConstant.toString().equals(code)) {
                    return enumConstant;
                }
            }
            return UNKNOWN;
        }
    }

    /**
     * List of headset query types of method 'queryHeadsets'.
     */
    public enum Headset_Query {
        /**
         * Query types for headset lookup; the lookup below uses the same exact-match scan, so
         * "ALL" in upper case returns UNKNOWN rather than ALL.
         */
        ALL("all"),
        ID("id"),
        WILDCARD("wildcard"),
        UNKNOWN("unknown");

        private String name;

        private Headset_Query(String name) {
            this.name = name;
        }

        public final String toString() {
            return name;
        }

        public static Headset_Query getEnumConstant(String code) {
            for (Headset_Query enumConstant : Headset_Query.values()) {
                if (enumConstant.toString().equals(code)) {
                    return enumConstant;
                }
            }
            return UNKNOWN;
        }
    }

    /**
     * List of headset wildcard ID of method 'queryHeadsets'.
     */
    public enum Headset_Wildcard_ID {
        /**
         * These strings contain a literal asterisk; getEnumConstant compares them as plain text
         * with equals, so "EPOC-*" matches ALL_EPOC_HEADSET but no pattern matching is done on
         * real headset IDs.
         */
        ALL_INSIGHT_HEADSET("INSIGHT-*"),
        ALL_EPOC_HEADSET("EPOC-*"),
        ALL_EPOCPLUS_HEADSET("EPOCPLUS-*"),
        UNKNOWN("unknown");

        private String name;

        private Headset_Wildcard_ID(String name) {
            this.name = name;
        }

        @Override
        public final String toString() {
            return name;
        }

        public static Headset_Wildcard_ID getEnumConstant(String code) {
            for (Headset_Wildcard_ID enumConstant : Headset_Wildcard_ID.values()) {
                if (enumConstant.toString().equals(code)) {
                    return enumConstant;
                }
            }
            return UNKNOWN;
        }

    }

    /**
     * List of headset types.
     */
    public enum Headset_Type {
        /**
         * The first string is the display name returned by toString(), the second is the prefix
         * that appears before the dash in a formatted headset ID; INSIGHT_2 shows they differ,
         * "Insight 2.0" versus "INSIGHT2".
         */
        INSIGHT("Insight", "INSIGHT"),
        INSIGHT_2("Insight 2.0", "INSIGHT2"),
        EPOC("Epoc", "EPOC"),
        EPOC_PLUS("Epoc Plus", "EPOCPLUS"),
        EPOC_X("Epoc X", "EPOCX"),
        EPOC_FLEX("Epoc Flex", "EPOCFLEX"),
        MN8("MN8", "MN8"),
        UNKNOWN("unknown", "UNKNOWN");

        private String mName;
        private String mId_prefix;

        private Headset_Type(String name, String id_prefix) {
            mName = name;
            mId_prefix = id_prefix;
        }

        @Override
        public final String toString() {
            return mName;
        }

        /**
         * Gives the prefix used by getEnumConstantFromHeadsetID and getSerialNumberFromHeadsetID,
         * not the display name that toString() and getEnumConstant work with.
         */
        public final String getIDprefix() {
            return mId_prefix;
        }

        /**
         * Matches against the display name, so getEnumConstant("Epoc X") returns EPOC_X while
         * getEnumConstant("EPOCX") returns UNKNOWN; use getEnumConstantFromHeadsetID for values
         * taken from an ID.
         */
        public static Headset_Type getEnumConstant(String code) {
            for (Headset_Type enumConstant : Headset_Type.values()) {
                if (enumConstant.toString().equals(code)) {
                    return enumConstant;
                }
            }
            return UNKNOWN;
        }

        /**
         * get headset type from the formatted headset ID.<p>
         * The formatted ID format as below:<p>
         * <type_prefix><b>-</b><serial_number> , example as: INSIGHT2-A1B2C3D4
         *
         * @param headsetID headset ID
         * @return headset type
         */
        public static Headset_Type getEnumConstantFromHeadsetID(String headsetID) {
            // The formatted headset ID is type_prefix-serial_number , example as: INSIGHT2-A1B2C3D4
            String[] splitID = headsetID.split("-");
            // String.split takes a regex and drops trailing empty strings, so "EPOCX-" gives one
            // part and "A-B-C" gives three, both returning UNKNOWN here; a null headsetID throws
            // NullPointerException at the split call above.
            if (splitID.length != 2) return UNKNOWN;

            // Compares only the part before the dash against each prefix and ignores the serial
            // part, so "EPOCX-ABC" returns EPOC_X even though getSerialNumberFromHeadsetID would
            // reject that serial; "-ABC" splits to an empty prefix and ends at UNKNOWN.
            for (Headset_Type enumConstant : Headset_Type.values()) {
                if (enumConstant.getIDprefix().equals(splitID[0])) {
                    return enumConstant;
                }
            }
            return UNKNOWN;
        }

        /**
         * extract the headset serial number from the formatted headset id that return from CortexAPI.
         *
         * @param headsetId headset ID includes headset type and serial number information
         * @return the headset serial number. example as A1B2C3D4
         */
        public static String getSerialNumberFromHeadsetID(String headsetId) {
            // The formatted headset ID is type_prefix-serial_number , example as: INSIGHT2-A1B2C3D4
            String[] splitID = headsetId.split("-");
            // Same split rule as the type lookup: an ID without exactly one dash, or with nothing
            // after it, yields the empty string rather than a serial.
            if (splitID.length != 2) return "";

            for (Headset_Type enumConstant : Headset_Type.values()) {
                if (enumConstant.getIDprefix().equals(splitID[0])) {
                    // A serial counts only when it has exactly eight characters: "EPOCX-A1B2C3D4"
                    // gives "A1B2C3D4", while "EPOCX-A1B2C3D" (seven) returns the empty string
                    // below, as does any prefix that matches no constant.
                    if (splitID[1].length() == 8) {
                        return splitID[1];
                    }
                    return "";
                }
            }
            return "";
        }
    }

    /**
     * List of headset commands for method 'controlDevice'.
     */
    public enum Headset_Command {
        /**
         * Command words for device control; the lookup is exact and case-sensitive, so "Connect"
         * returns UNKNOWN.
         */
        CONNECT("connect"),
        DISCONNECT("disconnect"),
        REFRESH("refresh"),
        UNKNOWN("unknown");

        private String name;

        private Headset_Command(String name) {
            this.name = name;
        }

        public final String toString() {
            return name;
        }

        public static Headset_Command getEnumConstant(String code) {
            for (Headset_Command enumConstant : Headset_Command.values()) {
                if (enumConstant.toString().equals(code)) {
                    return enumConstant;
                }
            }
            return UNKNOWN;
        }
    }

    /**
     * connection type between device and PC.
     */
    public enum Headset_ConnectionType {
        /**
         * "usb cable" contains a space, so an input such as "usb_cable" or "usbcable" does not
         * match and returns UNKNOWN.
         */
        BLUETOOTH("bluetooth"),
        DONGLE("dongle"),
        USB_CABLE("usb cable"),
        UNKNOWN("unknown");

        private String name;

        private Headset_ConnectionType(String name) {
            this.name = name;
        }

        public final String toString() {
            return name;
        }

        public static Headset_ConnectionType getEnumConstant(String code) {
            for (Headset_ConnectionType enumConstant : Headset_ConnectionType.values()) {
                if (enumConstant.toString().equals(code)) {
                    return enumConstant;
                }
            }
            return UNKNOWN;
        }
    }

    /**
     * Headset status.
     */
    public enum Headset_Status {
        DISCOVERED("discovered"),
        CONNECTING("connecting"),
        CONNECTED("connected"),
        UNKNOWN("unknown");

        private String name;

        private Headset_Status(String name) {
            this.name = name;
        }

        public final String toString() {
            return name;
        }

        public static Headset_Status getEnumConstant(String code) {
            for (Headset_Status enumConstant : Headset_Status.values()) {
                if (enumConstant.toString().equals(code)) {
                    return enumConstant;
                }
            }
            return UNKNOWN;
        }
    }

    /**
     * headset is connected by
     */
    public enum Headset_ConnectedBy {
        /**
         * Shares its first three strings with Headset_ConnectionType and adds EXTENDER; the two
         * enums are separate types, so a constant of one cannot be passed where the other is
         * expected without going through the string.
         */
        BLUETOOTH("bluetooth"),
        DONGLE("dongle"),
        USB_CABLE("usb cable"),
        EXTENDER("extender"),
        UNKNOWN("unknown");

        private String name;

        private Headset_ConnectedBy(String name) {
            this.name = name;
        }

        public final String toString() {
            return name;
        }

        public static Headset_ConnectedBy getEnumConstant(String code) {
            for (Headset_ConnectedBy enumConstant : Headset_ConnectedBy.values()) {
                if (enumConstant.toString().equals(code)) {
                    return enumConstant;
                }
            }
            return UNKNOWN;
        }
    }

    /**
     * Headset band position
     */
    public enum EpocX_HeadbandPosition {
        /**
         * Positions are matched by the lower-case strings "back" and "top"; any other string,
         * including upper case, falls back to UNKNOWN.
         */
        BACK("back"),
        TOP("top"),
        UNKNOWN("unknown");

        private String name;

        private EpocX_HeadbandPosition(String name) {
            this.name = name;
        }

        public final String toString() {
            return name;
        }

        public static EpocX_HeadbandPosition getEnumConstant(String code) {
            for (EpocX_HeadbandPosition enumConstant : EpocX_HeadbandPosition.values()) {
                if (enumConstant.toString().equals(code)) {
                    return enumConstant;
                }
            }
            return UNKNOWN;
        }
    }

    /**
     * Headset's EEG sensors working mode
     */
    public enum Headset_Mode {
        /**
         * Three of these strings equal the ID prefixes of EPOC, EPOC_PLUS and EPOC_FLEX in
         * Headset_Type, but no conversion between the two enums exists here, so a mapping has to
         * go through the string.
         */
        EPOC("EPOC"),
        EPOC_PLUS("EPOCPLUS"),
        EPOC_FLEX("EPOCFLEX"),
        UNKNOWN("unknown");

        private String name;

        private Headset_Mode(String name) {
            this.name = name;
        }

        public final String toString() {
            return name;
        }

        public static Headset_Mode getEnumConstant(String code) {
            for (Headset_Mode enumConstant : Headset_Mode.values()) {
                if (enumConstant.toString().equals(code)) {
                    return enumConstant;
                }
            }
            return UNKNOWN;
        }
    }

    /**
     * Headset EEG sensors resolution parameter
     */
    public enum Sensor_Resolution {
        /**
         * Values are held as strings, so the lookup needs the exact text: "16" returns RES_16,
         * while an int must first be turned into a string and "16.0" returns UNKNOWN.
         */
        RES_14("14"),
        RES_16("16"),
        UNKNOWN("unknown");

        private String name;

        private Sensor_Resolution(String name) {
            this.name = name;
        }

        public final String toString() {
            return name;
        }

        public static Sensor_Resolution getEnumConstant(String code) {
            for (Sensor_Resolution enumConstant : Sensor_Resolution.values()) {
                if (enumConstant.toString().equals(code)) {
                    return enumConstant;
                }
            }
            return UNKNOWN;
        }
    }

    /**
     * Headset EEG sensors sampling rate parameter
     */
    public enum Eeg_Rate {
        RATE_128("128"),
        RATE_256("256"),
        UNKNOWN("unknown");

        private String name;

        private Eeg_Rate(String name) {
            this.name = name;
        }

        public final String toString() {
            return name;
        }

        /**
         * getEnumConstant("256") returns RATE_256; a number read from JSON has to be converted
         * with String.valueOf before this lookup, and any form other than the bare digits ends at
         * UNKNOWN.
         */
        public static Eeg_Rate getEnumConstant(String code) {
            for (Eeg_Rate enumConstant : Eeg_Rate.values()) {
                if (enumConstant.toString().equals(code)) {
                    return enumConstant;
                }
            }
            return UNKNOWN;
        }
    }

    /**
     * Headset Motion sensors sampling rate parameter
     */
    public enum Motion_SampleRate {
        /**
         * "0" is a real value distinct from UNKNOWN, so getEnumConstant("0") returns RATE_0 rather
         * than the fallback.
         */
        RATE_0("0"),
        RATE_32("32"),
        RATE_64("64"),
        RATE_128("128"),
        UNKNOWN("unknown");

        private String name;

        private Motion_SampleRate(String name) {
            this.name = name;
        }

        public final String toString() {
            return name;
        }

        public static Motion_SampleRate getEnumConstant(String code) {
            for (Motion_SampleRate enumConstant : Motion_SampleRate.values()) {
                if (enumConstant.toString().equals(code)) {
                    return enumConstant;
                }
            }
            return UNKNOWN;
        }
    }

    /**
     * Session status
     */
    public enum Session_Status {
        /**
         * Session states as sent in responses; the lookup maps any unmatched status, null
         * included, to UNKNOWN.
         */
        OPENED("opened"),
        ACTIVATED("activated"),
        CLOSED("closed"),
        UNKNOWN("unknown");

        private String name;

        private Session_Status(String name) {
            this.name = name;
        }

        public final String toString() {
            return name;
        }

        public static Session_Status getEnumConstant(String code) {
            for (Session_Status enumConstant : Session_Status.values()) {
                if (enumConstant.toString().equals(code)) {
                    return enumConstant;
                }
            }
            return UNKNOWN;
        }
    }

    /**
     * Session control command
     */
    public enum Session_Command {
        /**
         * Unlike most enums here it has no UNKNOWN constant and no string lookup, so it is only
         * meant for writing commands, and Enum.valueOf would need the constant name such as
         * "OPEN", not "open".
         */
        OPEN("open"),
        ACTIVE("active"),
        CLOSE("close");

        private String name;

        Session_Command(String name) {
            this.name = name;
        }

        public final String toString() {
            return name;
        }
    }

    /**
     * List of data stream received from method 'subscribe'
     */
    public enum Data_Stream {
        /**
         * Short stream codes; the lookup maps "eeg" to RAW_EEG_DATA and "met" to
         * PERFORMANCE_METRIC, and any other code to UNKNOWN.
         */
        RAW_EEG_DATA("eeg"),
        MOTION_DATA("mot"),
        DEVICE("dev"),
        EEG_QUALITY("eq"),
        BAND_POWER("pow"),
        PERFORMANCE_METRIC("met"),
        MENTAL_COMMAND("com"),
        FACIAL_EXPRESSION("fac"),
        SYSTEM_EVENT("sys"),
        UNKNOWN("unknown");

        private String name;

        Data_Stream(String name) {
            this.name = name;
        }

        public final String toString() {
            return name;
        }

        /**
         * Same first-match scan as the other lookups, matching the short code returned by
         * toString(), not the constant name.
         */
        public static Data_Stream getEnumConstant(String code) {
            for (Data_Stream enumConstant : Data_Stream.values()) {
                if (enumConstant.toString().equals(code)) {
                    return enumConstant;
                }
            }
            return UNKNOWN;
        }
    }

    /**
     * List of profile commands
     */
    public enum Profile_Command {
        /**
         * Profile actions sent as lower-case words; the lookup returns UNKNOWN for anything else,
         * including "Save".
         */
        CREATE("create"),
        SAVE("save"),
        LOAD("load"),
        UNLOAD("unload"),
        RENAME("rename"),
        DELETE("delete"),
        UNKNOWN("unknown");

        private String name;

        private Profile_Command(String name) {
            this.name = name;
        }

        public final String toString() {
            return name;
        }

        public static Profile_Command getEnumConstant(String code) {
            for (Profile_Command enumConstant : Profile_Command.values()) {
                if (enumConstant.toString().equals(code)) {
                    return enumConstant;
                }
            }
            return UNKNOWN;
        }
    }

    /**
     * List of mental command actions
     */
    public enum MentalCommand {
        /**
         * First string is the coded name sent and received on the wire, second is the display
         * name; callers building requests must use toCodedName(), since toString() and string
         * concatenation give the display name.
         */
        NEUTRAL("neutral", "Neutral"),
        PUSH("push", "Push"),
        PULL("pull", "Pull"),
        LIFT("lift", "Lift"),
        DROP("drop", "Drop"),
        LEFT("left", "Left"),
        RIGHT("right", "Right"),
        ROTATE_LEFT("rotateLeft", "Rotate Left"),
        ROTATE_RIGHT("rotateRight", "Rotate Right"),
        ROTATE_CLOCKWISE("rotateClockwise", "Rotate CW"),
        ROTATE_COUNTER_CLOCKWISE("rotateCounterClockwise", "rotate CCW"),
        ROTATE_FORWARDS("rotateForwards", "Rotate FWD"),
        ROTATE_REVERSE("rotateReverse", "Rotate REV"),
        DISAPPEAR("disappear", "Disappear"),
        UNKNOWN("unknown", "Unknown");

        // The name that Cortex API return
        private String mCodedName = "";
        // The display name of the action
        private String mDisplayName = "";

        MentalCommand(String codedName, String displayName) {
            mCodedName = codedName;
            mDisplayName = displayName;
        }

        public final String toCodedName() {
            return mCodedName;
        }

        /**
         * Returns the display name, so a constant printed or concatenated shows "Rotate Left" for
         * ROTATE_LEFT rather than "rotateLeft".
         */
        public final String toString() {
            return mDisplayName;
        }

        public static MentalCommand getEnumConstant_fromCodedName(String code) {
            for (MentalCommand enumConstant : MentalCommand.values()) {
                if (enumConstant.toCodedName().equals(code)) {
                    return enumConstant;
                }
            }
            return UNKNOWN;
        }

        /**
         * Exact match on the display name: "Rotate CW" returns ROTATE_CLOCKWISE, but only "rotate
         * CCW" with a lower-case r returns ROTATE_COUNTER_CLOCKWISE; "Rotate CCW" falls to
         * UNKNOWN.
         */
        public static MentalCommand getEnumConstant_fromDisplayName(String code) {
            for (MentalCommand enumConstant : MentalCommand.values()) {
                if (enumConstant.toString().equals(code)) {
                    return enumConstant;
                }
            }
            return UNKNOWN;
        }
    }

    /**
     * List of Facial Expressions.
     */
    public enum FacialExpression {
        /**
         * Third argument sets mIsEyesDetection; only BLINK, WINK_LEFT, WINK_RIGHT and HORI_EYE
         * pass true, and every other constant, UNKNOWN included, passes false.
         */
        NEUTRAL("neutral", "Neutral", false),
        BLINK("blink", "Blink", true),
        WINK_LEFT("winkL", "Wink Left", true),
        WINK_RIGHT("winkR", "Wink Right", true),
        HORI_EYE("horiEye", "Eyes Wide Open", true),
        SURPRISE("surprise", "Raise Brows", false),
        FROWN("frown", "Furrow Brows", false),
        SMILE("smile", "Smile", false),
        CLENCH("clench", "Clench Teeth", false),
        LAUGH("laugh", "Laugh", false),
        SMIRK_LEFT("smirkLeft", "Smirk Left", false),
        SMIRK_RIGHT("smirkRight", "Smirk Right", false),
        UNKNOWN("unknown", "Unknown", false);

        // The name that Cortex API return
        private String mCodedName = "";
        // The display name of the action
        private String mDisplayName = "";
        // Flag is for determining whether the expression is an eye detection (digital) command or not (false)
        private boolean mIsEyesDetection = false;

        FacialExpression(String codedName, String displayName, boolean isDigital) {
            mCodedName = codedName;
            mDisplayName = displayName;
            mIsEyesDetection = isDigital;
        }

        public final String toCodedName() {
            return mCodedName;
        }

        public final String toString() {
            return mDisplayName;
        }

        /**
         * Reads the flag set in the constructor; it does not change after construction because no
         * method here writes it.
         */
        public final boolean isEyesDetection() {
            return mIsEyesDetection;
        }

        /**
         * Matches the wire name, so "winkL" returns WINK_LEFT, whereas the display name "Wink
         * Left" only matches through getEnumConstant_fromDisplayName.
         */
        public static FacialExpression getEnumConstant_fromCodedName(String code) {
            for (FacialExpression enumConstant : FacialExpression.values()) {
                if (enumConstant.toCodedName().equals(code)) {
                    return enumConstant;
                }
            }
            return UNKNOWN;
        }

        public static FacialExpression getEnumConstant_fromDisplayName(String code) {
            for (FacialExpression enumConstant : FacialExpression.values()) {
                if (enumConstant.toString().equals(code)) {
                    return enumConstant;
                }
            }
            return UNKNOWN;
        }
    }

    /**
     * List of detection suites
     */
    public enum Detection_Type {
        /**
         * Detection suites with a coded and a display name; the two lookups below work like those
         * of MentalCommand, each falling back to UNKNOWN.
         */
        MENTAL_COMMAND("mentalCommand", "Mental Command"),
        FACIAL_EXPRESSION("facialExpression", "Facial Expression"),
        UNKNOWN("unknown", "Unknown");

        // The name that Cortex API return
        private String mCodedName = "";
        // The display name of the detection suite
        private String mDisplayName = "";

        Detection_Type(String codedName, String displayName) {
            mCodedName = codedName;
            mDisplayName = displayName;
        }

        public final String toCodedName() {
            return mCodedName;
        }

        public final String toString() {
            return mDisplayName;
        }

        public static Detection_Type getEnumConstant_fromCodedName(String code) {
            for (Detection_Type enumConstant : Detection_Type.values()) {
                if (enumConstant.toCodedName().equals(code)) {
                    return enumConstant;
                }
            }
            return UNKNOWN;
        }

        public static Detection_Type getEnumConstant_fromDisplayName(String code) {
            for (Detection_Type enumConstant : Detection_Type.values()) {
                if (enumConstant.toString().equals(code)) {
                    return enumConstant;
                }
            }
            return UNKNOWN;
        }
    }

    /**
     * List of category data will be received from Cortex.
     */
    public enum PerformanceMetric {
        /**
         * Wire codes are three-letter abbreviations, for example "str" gives STRESS_FRUSTRATION
         * through getEnumConstant_fromCodedName, whose display name is "Stress / Frustration".
         */
        ENGAGEMENT("eng", "Engagement"),
        EXCITEMENT("exc", "Excitement"),
        LT_EXCITEMENT("lex", "Long Term Excitement"),
        STRESS_FRUSTRATION("str", "Stress / Frustration"),
        RELAXATION("rel", "Relaxation"),
        INTEREST_AFFINITY("int", "Interest / Affinity"),
        FOCUS("foc", "Focus"),
        /**
         * The coded name is "Unknown" with a capital U, unlike the "unknown" used elsewhere;
         * either spelling still ends at UNKNOWN, one by match and the other by fallback.
         */
        UNKNOWN("Unknown", "Unknown");

        // The coded name that Cortex API return
        private String mCodedName = "";
        // The display name of the metric
        private String mDisplayName = "";

        PerformanceMetric(String codedName, String displayName) {
            mCodedName = codedName;
            mDisplayName = displayName;
        }

        public final String toCodedName() {
            return mCodedName;
        }

        /**
         * Returns the same string as toString(), so the two can be used interchangeably.
         */
        public final String toDisplayName() {
            return mDisplayName;
        }

        public final String toString() {
            return mDisplayName;
        }

        /**
         * Get Metric type from match coded name
         *
         * @param code the coded name that Cortex API return
         * @return detected metric type
         */
        public static PerformanceMetric getEnumConstant_fromCodedName(String code) {
            // Compares the input with each coded name in declaration order; "foc" returns FOCUS,
            // and a null or unmatched code returns UNKNOWN.
            for (PerformanceMetric enumConstant : PerformanceMetric.values()) {
                if (enumConstant.toCodedName().equals(code)) {
                    return enumConstant;
                }
            }
            return UNKNOWN;
        }

        /**
         * Get Metric type from match display name
         *
         * @param code the display name of the metric
         * @return detected metric type
         */
        public static PerformanceMetric getEnumConstant_fromDisplayName(String code) {
            // Matches the full display text including spaces and slash, so "Stress/Frustration"
            // without spaces returns UNKNOWN.
            for (PerformanceMetric enumConstant : PerformanceMetric.values()) {
                if (enumConstant.toString().equals(code)) {
                    return enumConstant;
                }
            }
            return UNKNOWN;
        }
    }

    /**
     * Two value kinds with capitalised strings "State" and "Power"; there is no lookup and no
     * UNKNOWN constant, so incoming text has to be compared with toString() by the caller.
     */
    public enum Emotiv_ValueType {
        /**
         * STATE type received from MET stream
         */
        STATE("State"),

        /**
         * POWER type received from MET stream
         */
        POWER("Power");

        private String name;

        private Emotiv_ValueType(String name) {
            this.name = name;
        }

        public final String toString() {
            return name;
        }
    }

    /**
     * List of train command actions for method 'training'
     */
    public enum Training_Command {
        /**
         * Training actions written in lower case; the lookup returns UNKNOWN for any other text.
         */
        START("start"),
        ACCEPT("accept"),
        REJECT("reject"),
        RESET("reset"),
        ERASE("erase"),
        UNKNOWN("unknown");

        private String name;

        private Training_Command(String name) {
            this.name = name;
        }

        public final String toString() {
            return name;
        }

        public static Training_Command getEnumConstant(String code) {
            for (Training_Command enumConstant : Training_Command.values()) {
                if (enumConstant.toString().equals(code)) {
                    return enumConstant;
                }
            }
            return UNKNOWN;
        }
    }

    /**
     * List of train event received from sub stream 'sys'
     */
    public enum Training_Event {
        /**
         * Event names keep their mixed case and the MC_ or FE_ prefix, so decoding needs the exact
         * text, for example "MC_Succeeded" returns MC_SUCCEEDED.
         */
        MC_STARTED("MC_Started"),
        MC_SUCCEEDED("MC_Succeeded"),
        MC_FAILED("MC_Failed"),
        MC_COMPLETED("MC_Completed"),
        MC_DATA_ERASED("MC_DataErased"),
        MC_REJECTED("MC_Rejected"),
        MC_RESET("MC_Reset"),
        MC_AUTO_SAMPLING_NEUTRAL_COMPLETED("MC_AutoSamplingNeutralCompleted"),
        MC_SIGNATURE_UPDATED("MC_SignatureUpdated"),
        FE_STARTED("FE_Started"),
        FE_SUCCEEDED("FE_Succeeded"),
        FE_FAILED("FE_Failed"),
        FE_COMPLETED("FE_Completed"),
        FE_DATA_ERASED("FE_DataErased"),
        FE_REJECTED("FE_Rejected"),
        FE_RESET("FE_Reset"),
        UNKNOWN("unknown");

        private String name;

        private Training_Event(String name) {
            this.name = name;
        }

        public final String toString() {
            return name;
        }

        /**
         * Case-sensitive scan: "mc_succeeded" or "MC_SUCCEEDED" both return UNKNOWN, and so does
         * null.
         */
        public static Training_Event getEnumConstant(String code) {
            for (Training_Event enumConstant : Training_Event.values()) {
                if (enumConstant.toString().equals(code)) {
                    return enumConstant;
                }
            }
            return UNKNOWN;
        }
    }

    /**
     * detection suite supported signatures' type
     */
    public enum FE_Signature {
        /**
         * Signature kinds compared by their lower-case strings; the lookup maps anything else to
         * UNKNOWN.
         */
        UNIVERSAL("universal"),
        TRAINED("trained"),
        UNKNOWN("unknown");

        private String name;

        private FE_Signature(String name) {
            this.name = name;
        }

        public final String toString() {
            return name;
        }

        public static FE_Signature getEnumConstant(String code) {
            for (FE_Signature enumConstant : FE_Signature.values()) {
                if (enumConstant.toString().equals(code)) {
                    return enumConstant;
                }
            }
            return UNKNOWN;
        }
    }

    /**
     * List of BCI access command actions
     */
    public enum BCI_AccessCommand {
        /**
         * Only "get" and "set" map to real constants; any other string, including upper-case
         * forms, returns UNKNOWN.
         */
        GET("get"),
        SET("set"),
        UNKNOWN("unknown");

        private String name;

        private BCI_AccessCommand(String name) {
            this.name = name;
        }

        public final String toString() {
            return name;
        }

        /**
         * Same first-match scan over values(), comparing with toString(); a null code never
         * matches and returns UNKNOWN.
         */
        public static BCI_AccessCommand getEnumConstant(String code) {
            for (BCI_AccessCommand enumConstant : BCI_AccessCommand.values()) {
                if (enumConstant.toString().equals(code)) {
                    return enumConstant;
                }
            }
            return UNKNOWN;
        }
    }

}
