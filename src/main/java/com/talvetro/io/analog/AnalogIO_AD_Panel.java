/*
 * Builds a one-row Swing panel for an analog value: a formatted text field, then a card area
 * holding either a gauge (input card) or a spinner, spacer and slider (output card), then a
 * 2-pixel end spacer. The constructor creates and lays out every child, passes the text field,
 * gauge, slider and spinner to configureParent, and finally calls showPanel for a metric gauge.
 * showPanel can be called again at any time. It sets the text field's colors, focus, cursor and
 * width, picks the card and child visibility, then revalidates and repaints so the row is laid out
 * again.
 */
package com.talvetro.io.analog;

import com.talvetro.application.GUI_Configuration;
import com.talvetro.gui.GUI;
import com.talvetro.gui.Gauge_AD;
import com.talvetro.gui.Slider;
import com.talvetro.gui.buttons.Spinner;

import java.awt.CardLayout;
import java.awt.Color;
import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Font;

import javax.swing.BorderFactory;
import javax.swing.JFormattedTextField;
import javax.swing.JPanel;
import javax.swing.SwingConstants;

/**
 * Mode state lives only in the children's visibility, sizes and the shown card; nothing else
 * records which mode was last chosen.
 */
public class AnalogIO_AD_Panel extends AnalogIO_AdvancedPanel {

    /*
     * Card names used by the CardLayout for the analog input and output panels
     */
    private enum CardType {
        INPUT(
                "card_input"),
        OUTPUT(
                "card_output");

        /**
         * The same key is used when a card is added and when it is shown, so the two always match.
         */
        String mName;

        private CardType(String name) {
            mName = name;
        }

        /**
         * Returns the card key, which is why the constructor can register each card with
         * CardType.X.toString().
         */
        @Override
        public final String toString() {
            return mName;
        }

        /**
         * Casts the panel's layout to CardLayout, so it must only be given
         * jPanel_cardLayout_InputOutput, whose layout is set to a CardLayout in the constructor;
         * any other layout throws ClassCastException.
         */
        public final void showCard(final JPanel cardPanel) {
            ((CardLayout) cardPanel.getLayout()).show(cardPanel, mName);
        }
    }// end private enum CardType

    /**
     * Full text field size, matching the preferred size set in the constructor; showPanel restores
     * this width, or narrows it when the spinner is shown.
     */
    private final int mFormattedTextField_AnalogValue_width = 98;
    private final int mFormattedTextField_AnalogValue_height = 30;

    private JFormattedTextField jFormattedTextField_AnalogValue;
    private JPanel jPanel_cardLayout_InputOutput;
    private JPanel jPanel_Input;
    private Gauge_AD mGauge_AnalogReadValue;
    private JPanel jPanel_Output;
    private Spinner mSpinner_AnalogValue;
    private JPanel jPanel_Spacer;
    private Slider mSlider_AnalogValue;
    private JPanel jPanel_EndSpacer;

    public AnalogIO_AD_Panel() {
        jFormattedTextField_AnalogValue = new JFormattedTextField();
        jPanel_cardLayout_InputOutput = new JPanel();
        jPanel_Input = new JPanel();
        mGauge_AnalogReadValue = new Gauge_AD();
        jPanel_Output = new JPanel();
        mSpinner_AnalogValue = new Spinner();
        jPanel_Spacer = new JPanel();
        mSlider_AnalogValue = new Slider();
        jPanel_EndSpacer = new JPanel();

        // this
        setOpaque(false);
        // FlowLayout with zero gaps places the text field, card area and end spacer edge to edge
        // from the left inside this 310 by 30 area.
        setPreferredSize(new Dimension(310, 30));
        setLayout(new FlowLayout(FlowLayout.LEFT, 0, 0));

        jFormattedTextField_AnalogValue.setBackground(GUI_Configuration.COLOR_GREY_SETPOINT_TEXT);
        jFormattedTextField_AnalogValue.setBorder(BorderFactory.createEmptyBorder(1, 1, 1, 5));
        jFormattedTextField_AnalogValue.setHorizontalAlignment(SwingConstants.TRAILING);
        jFormattedTextField_AnalogValue.setText("-4295000000.0");
        // PERSIST keeps whatever text was typed when focus leaves, without committing or reverting
        // it.
        jFormattedTextField_AnalogValue.setFocusLostBehavior(JFormattedTextField.PERSIST);
        jFormattedTextField_AnalogValue.setFont(new Font("SansSerif", 0, 12));
        jFormattedTextField_AnalogValue.setName("");
        jFormattedTextField_AnalogValue.setPreferredSize(new Dimension(98, 30));
        add(jFormattedTextField_AnalogValue);

        // jPanel_cardLayout_InputOutput
        jPanel_cardLayout_InputOutput.setOpaque(false);
        // CardLayout sizes the container to its largest card, so the card area reserves room for
        // the wider of the gauge card and the output card.
        jPanel_cardLayout_InputOutput.setLayout(new java.awt.CardLayout());

        // jPanel_Input
        jPanel_Input.setOpaque(false);
        jPanel_Input.setLayout(new FlowLayout(FlowLayout.LEFT, 0, 0));
        // The gauge is the input card's only child, so hiding it leaves that card empty.
        jPanel_Input.add(mGauge_AnalogReadValue);
        // end jPanel_Input
        jPanel_cardLayout_InputOutput.add(jPanel_Input, CardType.INPUT
                .toString());

        // jPanel_Output
        jPanel_Output.setOpaque(false);
        // Output card order is spinner, 2-pixel spacer, slider; the spacer only separates the
        // other two.
        jPanel_Output.setLayout(new FlowLayout(FlowLayout.LEFT, 0, 0));

        mSpinner_AnalogValue.setOpaque(false);
        mSpinner_AnalogValue.setPreferredSize(new Dimension(20, 26));
        jPanel_Output.add(mSpinner_AnalogValue);

        jPanel_Spacer.setOpaque(false);
        jPanel_Spacer.setPreferredSize(new Dimension(2, 26));
        jPanel_Output.add(jPanel_Spacer);
        jPanel_Output.add(mSlider_AnalogValue);
        // end jPanel_Output
        jPanel_cardLayout_InputOutput.add(jPanel_Output, CardType.OUTPUT
                .toString());
        jPanel_Output.getAccessibleContext().setAccessibleName("");

        // end jPanel_cardLayout_InputOutput
        add(jPanel_cardLayout_InputOutput);

        // End Spacer
        jPanel_EndSpacer.setOpaque(false);
        jPanel_EndSpacer.setPreferredSize(new Dimension(2, 30));
        add(jPanel_EndSpacer);

        // Used for the spinner you would think this code would not be here?
        mSpinner_AnalogValue.adjustButtonsSizesToSpinnerSize();

        // CODE CLEANING CODE - If any of the custom pieces later change their
        // name this is the only place we have to change it.

        configureParent( //
                jFormattedTextField_AnalogValue, //
                null, //
                null, //
                mGauge_AnalogReadValue, //
                mSlider_AnalogValue, //
                mSpinner_AnalogValue //
        );

        // Starts in metric gauge mode; the SLIDER_SPINNER argument has no effect until a SETPOINT
        // mode is chosen, because the METRIC branch never reads it.
        showPanel( //
                GUI.GuiComponentType.METRIC,
                GUI.MetricType.GAUGE,
                GUI.SetpointType.SLIDER_SPINNER);

    }// end AnalogIO_AD_Panel() constructor

    /**
     * Switching on a null argument throws NullPointerException. With no default cases, a value not
     * listed leaves the current look unchanged.
     */
    public final void showPanel(
            final GUI.GuiComponentType guiComponentType,
            final GUI.MetricType metricType,
            final GUI.SetpointType setpointType) {

        // jFormattedTextField_AnalogValue
        switch (guiComponentType) {

            // Metric mode is display only: dark colors, no focus and the default cursor make the
            // field look read-only.
            case METRIC:

                jFormattedTextField_AnalogValue.setBackground(GUI_Configuration.COLOR_GREY_DARK);
                jFormattedTextField_AnalogValue.setForeground(GUI_Configuration.COLOR_GREY_LIGHT);
                jFormattedTextField_AnalogValue.setFocusable(false);
                jFormattedTextField_AnalogValue.setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
                // just one type of input for the metric so default to the
                // gauge
                // but be sure it is available
                CardType.INPUT.showCard(jPanel_cardLayout_InputOutput);

                // Shared by Both Gauge and Value

                jFormattedTextField_AnalogValue.setPreferredSize(
                        new Dimension(mFormattedTextField_AnalogValue_width,
                                mFormattedTextField_AnalogValue_height));
                // The output children are hidden even though their card is not shown, so a later
                // setpoint call starts from a known state.
                mSpinner_AnalogValue.setVisible(false);
                jPanel_Spacer.setVisible(false);
                mSlider_AnalogValue.setVisible(false);

                // FlowLayout skips invisible children when sizing, so in VALUE mode, with every
                // gauge and output child hidden, the card area shrinks and the text field stands
                // alone.
                switch (metricType) {
                    case VALUE:
                        mGauge_AnalogReadValue.setVisible(false);
                        break;
                    case GAUGE:
                        mGauge_AnalogReadValue.setVisible(true);
                        break;
                }// end switch (metricType)

                break;

            // Setpoint mode makes the field editable-looking and focusable, and shows the output
            // card. The gauge's visibility is left as it was, but its card is hidden.
            case SETPOINT:

                jFormattedTextField_AnalogValue.setBackground(GUI_Configuration.COLOR_GREY_SETPOINT_TEXT);
                jFormattedTextField_AnalogValue.setForeground(Color.BLACK);
                jFormattedTextField_AnalogValue.setFocusable(true);
                jFormattedTextField_AnalogValue.setCursor(new Cursor(Cursor.TEXT_CURSOR));
                CardType.OUTPUT.showCard(jPanel_cardLayout_InputOutput);

                switch (setpointType) {

                    case ENTRY:

                        // Entry mode shows only the full-width text field; the output card stays
                        // in place but every child in it is hidden.
                        jFormattedTextField_AnalogValue.setPreferredSize(
                                new Dimension(mFormattedTextField_AnalogValue_width,
                                        mFormattedTextField_AnalogValue_height));
                        mSpinner_AnalogValue.setVisible(false);
                        jPanel_Spacer.setVisible(false);
                        mSlider_AnalogValue.setVisible(false);
                        break;

                    case SLIDER:

                        jFormattedTextField_AnalogValue.setPreferredSize(
                                new Dimension(mFormattedTextField_AnalogValue_width,
                                        mFormattedTextField_AnalogValue_height));
                        mSpinner_AnalogValue.setVisible(false);
                        jPanel_Spacer.setVisible(false);
                        mSlider_AnalogValue.setVisible(true);
                        break;

                    // The field narrows by the spinner width plus 2 so the row keeps its total
                    // width. With the 20-pixel spinner width set in the constructor, 98 - 20 - 2 =
                    // 76.
                    case SPINNER:

                        // This is done for either the slider and up down
                        // buttons OR
                        // just the up down buttons

                        jFormattedTextField_AnalogValue.setPreferredSize(
                                new Dimension(
                                        mFormattedTextField_AnalogValue_width - mSpinner_AnalogValue.getPreferredSize().width
                                                - 2,
                                        mFormattedTextField_AnalogValue_height));
                        mSpinner_AnalogValue.setVisible(true);
                        jPanel_Spacer.setVisible(false);
                        mSlider_AnalogValue.setVisible(false);
                        break;

                    // Same narrowing as SPINNER, but the spacer and slider are also shown, giving
                    // field, spinner, 2-pixel gap, slider.
                    case SLIDER_SPINNER:

                        // This is done for either the slider and up down
                        // buttons OR
                        // just the up down buttons

                        jFormattedTextField_AnalogValue.setPreferredSize(
                                new Dimension(
                                        mFormattedTextField_AnalogValue_width - mSpinner_AnalogValue.getPreferredSize().width
                                                - 2,
                                        mFormattedTextField_AnalogValue_height));
                        mSpinner_AnalogValue.setVisible(true);
                        jPanel_Spacer.setVisible(true);
                        mSlider_AnalogValue.setVisible(true);
                        break;

                }// end switch (setpointType)

                break;

        } // end switch( guiComponentType )

        // Visibility and preferred sizes changed, so revalidate makes the layout recompute
        // positions and repaint redraws. Without them the old arrangement could stay on screen
        // until some other layout pass.
        revalidate();
        repaint();

    }// end showPanel()

}
