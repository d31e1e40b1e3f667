package com.talvetro.cortex.object;

import com.talvetro.cortex.Cortex;

/**
 *
 * The facial expression data stream object
 *
 */
public class Cortex_DataSample_FacialExpression extends Cortex_DataSample {

    private Cortex.FacialExpression eyesAction = Cortex.FacialExpression.UNKNOWN;
    private Cortex.FacialExpression upperFaceAction = Cortex.FacialExpression.UNKNOWN;
    private double upperFaceActionPower = 0;
    private Cortex.FacialExpression lowerFaceAction = Cortex.FacialExpression.UNKNOWN;
    private double lowerFaceActionPower = 0;

    public Cortex_DataSample_FacialExpression(Cortex.Headset_Type headsetType) {
        super(headsetType);
    }

    public void setEye_action(Cortex.FacialExpression mEye_action) {
        this.eyesAction = mEye_action;
    }

    public void setUpperFace_action(Cortex.FacialExpression mUpperFace_action) {
        this.upperFaceAction = mUpperFace_action;
    }

    public void setUpperFace_action_power(double mUpperFace_action_power) {
        this.upperFaceActionPower = mUpperFace_action_power;
    }

    public void setLowerFace_action(Cortex.FacialExpression mLowerFace_action) {
        this.lowerFaceAction = mLowerFace_action;
    }

    public void setLowerFace_action_power(double mLowerFace_action_power) {
        this.lowerFaceActionPower = mLowerFace_action_power;
    }

    /**
     *
     * Please see {@link Cortex.FacialExpression} to acknowledge the possible eye facial action
     *
     * @return the eye detected facial action
     */
    public Cortex.FacialExpression getEyes_action() {
        return eyesAction;
    }

    /**
     *
     * Please see {@link Cortex.FacialExpression} to acknowledge the possible upper face facial action
     *
     * @return the upper-face detected facial action
     */
    public Cortex.FacialExpression getUpperFace_action() {
        return upperFaceAction;
    }

    /**
     *
     * @return the upper-face action power
     */
    public double getUpperFace_action_power() {
        return upperFaceActionPower;
    }

    /**
     *
     * Please see {@link Cortex.FacialExpression} to acknowledge the possible lower face facial action
     *
     * @return the lower-face detected facial action
     */
    public Cortex.FacialExpression getLowerFace_action() {
        return lowerFaceAction;
    }

    /**
     *
     * @return the lower-face action power
     */
    public double getLowerFace_action_power() {
        return lowerFaceActionPower;
    }

    @Override
    public String toString() {
        String str = "Data Sample (Facial Expression) :\n" +
                "\t session ID : " + mSessionID + "\n" +
                "\t timestamp : " + mTimestamp + "\n" +
                "\t eyes action : " + eyesAction + "\n" +
                "\t upper face action : " + upperFaceAction + ", power : " + upperFaceActionPower + "\n" +
                "\t lower face action : " + lowerFaceAction + ", power : " + lowerFaceActionPower;
        return str;
    }
}
