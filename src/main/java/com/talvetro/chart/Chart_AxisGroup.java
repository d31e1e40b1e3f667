/*
 * Describes one chart Y axis. A standard-group enum supplies a preset title, number pattern,
 * range, auto-range flags and customizable flag, and the constructor copies them into mutable
 * fields that setters then override for this axis only. Getters replace null fields with defaults,
 * which matters after deserialization because the position field is transient and comes back null.
 * The title also carries data: the text before a colon is the base title, and the second word of
 * that is the data index. The comparison methods check whether two axes, or an axis and its
 * preset, match, each using a different set of fields.
 */
package com.talvetro.chart;

import java.io.Serializable;
import java.util.Objects;

import org.knowm.xchart.style.Styler;

public class Chart_AxisGroup implements Serializable {

    private static final long serialVersionUID = 1536848769667734159L;

    /**
     * One preset per kind of channel; for example ANALOG_PWM fixes the range at 0 to 255 with both
     * auto flags off and allows customizing, while ANALOG_DATA spans 0 to 100 with both ends
     * auto-scaled.
     */
    public enum YaxisStandardGroup {

        DIGITAL                 ("DIGITAL", "#0.#########", 0.0, 1.5, false, false, false),
        ANALOG_INPUT            ("AI", "#0.#########", 0.0, 1023.0, false, false, true),
        ANALOG_PWM              ("PWM", "#0.#########", 0.0, 255.0, false, false, true),
        ANALOG_SERVO            ("SERVO", "#0.#########", 0.0, 180.0, false, false, true),
        ANALOG_DATA             ("AD", "#0.#########", 0.0, 100.0, true, true, true),
        ANALOG_POWER            ("POWER", "#0.#########", 0.0, 100.0, false, false, false);

        private String mAxisTitle;
        private String mDecimalPattern;
        private double mYmin;
        private double mYmax;
        private boolean mAutoYmin;
        private boolean mAutoYmax;
        private boolean mIsCustomizable;

        /**
         * The stored minimum is 0 for every constant, which equals each declared minimum.
         */
        YaxisStandardGroup(String axisTitle, String decimalPattern, double Ymin, double Ymax, boolean autoYmin, boolean autoYmax, boolean customizable) {
            mAxisTitle = axisTitle;
            mDecimalPattern = decimalPattern;
            mYmin = 0;
            mYmax = Ymax;
            mAutoYmin = autoYmin;
            mAutoYmax = autoYmax;
            mIsCustomizable = customizable;

        }

        public final String getAxisTitle() {
            return mAxisTitle;
        }
        public final String getDecimalPattern() {
            return mDecimalPattern;
        }
        public final double getYmin() {
            return mYmin;
        }
        public final double getYmax() {
            return mYmax;
        }
        public final boolean getAutoYmin() {
            return mAutoYmin;
        }
        public final boolean getAutoYmax() {
            return mAutoYmax;
        }
        public final boolean isCustomizable() {
            return mIsCustomizable;
        }
    }

    /**
     * The preset this axis started from; isIdentical compares it by identity and
     * hasStandardSettings uses it as the reference.
     */
    private YaxisStandardGroup mStandardGroup;
    private String mAxisTitle;
    /**
     * Empty means the axis is not stacked; see isStacked.
     */
    private String mAxisStackedTitle = "";
    private String mDecimalPattern;
    /**
     * Transient, so it is null after deserialization; getPosition then reports Left.
     */
    private transient Styler.YAxisPosition mPosition;
    /**
     * Wrapper types allow null: hasStandardSettings treats a null bound as non-standard, and the
     * Boolean getters map a null flag to a default.
     */
    private Double mYmin;
    private Double mYmax;
    private Boolean mAutoYmin;
    private Boolean mAutoYmax;
    private Boolean mIsCustomizable;

    /**
     * Copies every preset value so later setters change only this axis, and places the axis on the
     * left with no stacked title.
     */
    public Chart_AxisGroup(YaxisStandardGroup standardGroup) {
        mStandardGroup = standardGroup;
        mAxisTitle = standardGroup.getAxisTitle();
        mAxisStackedTitle = "";
        mDecimalPattern = standardGroup.getDecimalPattern();
        mPosition = Styler.YAxisPosition.Left;
        mYmin = standardGroup.getYmin();
        mYmax = standardGroup.getYmax();
        mAutoYmin = standardGroup.getAutoYmin();
        mAutoYmax = standardGroup.getAutoYmax();
        mIsCustomizable = standardGroup.isCustomizable();
    }

    public void setAxisTitle(String axisTitle) {
        mAxisTitle = axisTitle;
    }
    public void setAxisStackedTitle(String axisStackedTitle) {
        mAxisStackedTitle = axisStackedTitle;
    }
    public void setDecimalPattern(String decimalPattern) {
        mDecimalPattern = decimalPattern;
    }
    public void setPosition(Styler.YAxisPosition position) {
        mPosition = position;
    }
    public void setYmin(Double Ymin) {
        mYmin = Ymin;
    }
    public void setYmax(Double Ymax) {
        mYmax = Ymax;
    }
    public void setAutoYmin(boolean autoYmin) {
        mAutoYmin = autoYmin;
    }
    public void setAutoYmax(boolean autoYmax) {
        mAutoYmax = autoYmax;
    }
    public void setIsCustomizable(boolean isCustomizable) {
        mIsCustomizable = isCustomizable;
    }

    /**
     * Falls back to DIGITAL when no preset is stored.
     */
    public YaxisStandardGroup getStandardGroup() {
        if (mStandardGroup != null)return mStandardGroup;
        return YaxisStandardGroup.DIGITAL;
    }
    public String getAxisTitle() {
        if (mAxisTitle != null)return mAxisTitle;
        return "";
    }
    /**
     * Takes the text before the first colon and trims it; a title "AI 3: Sensor" gives "AI 3", and
     * a title without a colon is returned whole, trimmed.
     */
    public String getAxisBaseTitle() {
        String[] data = mAxisTitle.split(":");
        if (data.length == 0)return "";
        String output = data[0];
        return output.trim();
    }
    public String getAxisStackedTitle() {
        if (mAxisStackedTitle != null)return mAxisStackedTitle;
        return "";
    }
    public boolean isStacked() {
        if (!getAxisStackedTitle().equals("")) return true;
        return false;
    }
    /**
     * Splits the base title on single spaces; "AI 3" gives "3", while a one-word base title such
     * as "PWM" gives an empty string.
     */
    public String getDataIndex() {
        String baseTitle = getAxisBaseTitle();
        String[] data = baseTitle.split(" ");
        if (data.length < 2)return "";
        return data[1]; //second word of the base title
    }
    public String getDecimalPattern() {
        if (mDecimalPattern != null)return mDecimalPattern;
        return "#0.#########";
    }
    public Styler.YAxisPosition getPosition() {
        if (mPosition != null)return mPosition;
        return Styler.YAxisPosition.Left;
    }
    public Double getYmin() {
        return mYmin;
    }
    public Double getYmax() {
        return mYmax;
    }
    /**
     * A null flag counts as off.
     */
    public Boolean isAutoYmin() {
        return (mAutoYmin != null ? mAutoYmin : false);
    }
    /**
     * True when either end of the range is auto-scaled.
     */
    public boolean isAutoActivated() {
        if (!isAutoYmin() && !isAutoYmax())return false;
        return true;
    }
    public Boolean isAutoYmax() {
        return (mAutoYmax != null ? mAutoYmax : false);
    }
    /**
     * Unlike the auto flags, a null value here counts as customizable.
     */
    public Boolean isCustomizable() {
        return (mIsCustomizable != null ? mIsCustomizable : true);
    }

    /**
     * Returns false at once when either bound is null; otherwise every listed field must equal the
     * preset's value, with the wrapped numbers and flags unboxed for the comparisons.
     */
    public boolean hasStandardSettings() {
        if (mYmin == null || mYmax == null)return false;
        if (mAxisTitle.equals(mStandardGroup.getAxisTitle()) &&
                mDecimalPattern.equals(mStandardGroup.getDecimalPattern()) &&
                mAutoYmin == mStandardGroup.getAutoYmax() &&
                mAutoYmax == mStandardGroup.getAutoYmax() &&
                mIsCustomizable == mStandardGroup.isCustomizable() &&
                mYmin == mStandardGroup.getYmin() &&
                mYmax == mStandardGroup.getYmax())return true;
        return false;
    }

    /**
     * Compares only the full titles, case-sensitively.
     */
    public boolean hasSameAxisTitle(Chart_AxisGroup b) {
        if (mAxisTitle.equals(b.mAxisTitle))return true;
        return false;
    }

    /**
     * Two axes are never similar if either one auto-scales either end of its range, since such
     * ranges can change; otherwise the test is the same as isIdentical.
     */
    public boolean isSimilar(Chart_AxisGroup b) {
        if (this.mAutoYmin || this.mAutoYmax || b.mAutoYmin || b.mAutoYmax)return false;
        return isIdentical(b);
    }

    /**
     * Titles are not compared, so two axes with different names still match when their preset,
     * pattern, position, range and flags agree; the wrapper fields use Objects.equals, so two
     * nulls match, and the position field is read directly instead of through its defaulting
     * getter.
     */
    public boolean isIdentical(Chart_AxisGroup b) {
        if (mStandardGroup == b.mStandardGroup &&
                mDecimalPattern.equals(b.mDecimalPattern) &&
                mPosition == b.mPosition &&
                Objects.equals(mAutoYmin, b.mAutoYmin) &&
                Objects.equals(mAutoYmax, b.mAutoYmax) &&
                Objects.equals(mYmin, b.mYmin) &&
                Objects.equals(mYmax, b.mYmax) &&
                Objects.equals(mIsCustomizable, b.mIsCustomizable))return true;
        return false;
    }
}
