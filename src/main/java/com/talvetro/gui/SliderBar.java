/*
 * Draws a horizontal slider on a transparent JPanel: a rounded track, a round cursor, and optional
 * minor and major tick marks below the track, and lets the user drag the cursor or click to move
 * it. All geometry is derived in updateLayout from the preferred size, the cursor diameter and the
 * min, max and value fields. It is recomputed whenever a layout-affecting setter runs or the
 * preferred size changes. Mouse handlers feed pixel offsets into moveCursor, which turns them into
 * a value (snapped to minor ticks when enabled), moves the cursor and fires a "value" property
 * change. paintComponent only reads the cached positions, so a change shows on screen only after
 * it has gone through updateLayout or moveCursor.
 */
package com.talvetro.gui;

import com.talvetro.application.GUI_Configuration;
import com.talvetro.toolbox.MathTools;

import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.RenderingHints;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.event.MouseMotionAdapter;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.beans.PropertyChangeSupport;

import javax.swing.JPanel;
import javax.swing.SwingUtilities;

import org.netbeans.lib.awtextra.AbsoluteLayout;

/**
 * Pixel coordinates are panel-relative. The track starts half a cursor diameter in from the left
 * and is one diameter shorter than the preferred width, so the cursor circle stays inside the
 * panel at both ends.
 */
public class SliderBar extends JPanel {

        ///// FIELDS /////
        // Layout //
        private final int[] mTrackPosition = new int[2];
        /**
         * Derived in updateLayout as preferred width minus cursor diameter; with the defaults, 100
         * - 12 = 88 pixels. When it is zero, positionToValue returns 0.0.
         */
        private int mTrackWidth;
        private int mTrackHeight = 6;
        // Values //
        private double mValue = 0.0;
        /**
         * Last value reported to listeners by moveCursor; comparing it with the new value keeps
         * drags from firing on every pixel. setValue does not update it.
         */
        private double mValue_previous = mValue;
        private double mMin = 0.0;
        private double mMax = 100.0;
        // Cursor //
        private final int[] mCursorPosition = new int[2];
        /**
         * Cursor centre as a pixel offset from the track's left end, clamped to 0..mTrackWidth in
         * updateLayout and moveCursor. mCursorPosition holds the top-left corner of the cursor's
         * bounding square in panel coordinates.
         */
        private int mCursorPositionOnTrack = 0;
        /**
         * Offset at the last repaintCursor call, used to size the next partial repaint so both the
         * old and the new cursor spots are redrawn.
         */
        private int mCursorPositionOnTrack_previous = mCursorPositionOnTrack;
        private int mCursorDiameter = 12;
        private boolean mDrawCursorOutline = true;
        private double mCursorOutlineWidth = 1.0;
        // Ticks //
        private boolean mShowTicks = true;
        private double mMinorTickSpacing = 10.0;
        private double mMajorTickSpacing = 50.0;
        private int mMinorTickHeight = 2;
        private int mMajorTickHeight = 5;
        private int mTrackToTickSpacing = 5;
        /**
         * First tick value at or above mMin, or NaN when the spacing is zero; set in updateLayout
         * and used for both drawing and snapping.
         */
        private double mFirstMinorTickValueOnTrack = 0.0;
        private double mFirstMajorTickValueOnTrack = 0.0;
        private boolean mStickToTicks = true;
        // Colors // 
        private final Color CURSOR_COLOR_NORMAL = GUI_Configuration.COLOR_GREY_LINK;
        private final Color CURSOR_COLOR_ON_MOUSE_HOVER = GUI_Configuration.COLOR_GREY_LIGHT;
        private final Color CURSOR_COLOR_ON_MOUSE_PRESSED = GUI_Configuration.COLOR_GREY_BUTTON;
        private Color mTrackColor = GUI_Configuration.COLOR_GREY_MEDIUM;
        private Color mCursorColor = CURSOR_COLOR_NORMAL;
        private Color mCursorOutlineColor = GUI_Configuration.COLOR_GREY_BLACK;
        private Color mTickColor = GUI_Configuration.COLOR_GREY_MEDIUM;
        // Misc //
        private PropertyChangeSupport mPropertyChangeSupport = new PropertyChangeSupport(this);
        /**
         * Set only by a left press inside the cursor's square and cleared on any left release.
         * While set, hover colours are frozen and setValue does not move the cursor.
         */
        private boolean mCursorIsBeingDragged = false;
        /**
         * Panel x that the current drag is measured from. saveDragStart sets it to the cursor
         * centre's panel x, so a release without a drag maps straight to an absolute track
         * position.
         */
        private int mMotionStart = 0;
        /**
         * Track offset of the cursor when the drag started; moveCursor adds the mouse delta to it.
         */
        private int mCursorStart = 0;

        ///// OTHER CLASSES ///// 
        /**
         * Defines the named values that can be used with
         * SliderBar.addPropertyChangeListener() and
         * SliderBar.clearAndAddPropertyChangeListener().
         */
        public static enum Slider_PropertyListenerType {
                /**
                 * Name of the "value" property in event listener registry.
                 * Listeners registered with this name will be notified upon
                 * changes in the slider value. The OldValue and NewValue
                 * are Doubles containing the respective values.
                 */
                VALUE(0, "value");
                String mName;

                Slider_PropertyListenerType(int index, String name) {
                        mName = name;
                }

                public final String getName() {
                        return mName;
                }
        }


        ///// CONSTRUCTOR AND OTHER STUFF WITHOUT DATA /////
        public SliderBar() {

                // Alias of this, so the anonymous listeners can reach the private fields through a
                // plain name.
                SliderBar slider = this;

                this.setOpaque(false);
                // Must be set before updateLayout below, which sizes the track from the preferred
                // size rather than the actual size.
                this.setPreferredSize(new Dimension(100, 30));

                slider.addMouseMotionListener(new MouseMotionAdapter() {
                        // mouse hover status recognition
                        @Override
                        public final void mouseMoved(final MouseEvent e) {
                                // While dragging, the cursor keeps its pressed colour even when
                                // the pointer moves off it.
                                if (!slider.mCursorIsBeingDragged) {
                                        Color previousColor = slider.mCursorColor;
                                        if (slider.isOnCursor(e.getX(), e.getY())) {
                                                slider.mCursorColor = slider.CURSOR_COLOR_ON_MOUSE_HOVER;
                                        }
                                        else {
                                                slider.mCursorColor = slider.CURSOR_COLOR_NORMAL;
                                        }
                                        // The colours are the shared constants, so a reference
                                        // comparison detects a change and avoids a repaint on
                                        // every mouse move.
                                        if (previousColor != slider.mCursorColor) {
                                                slider.repaint();
                                        }
                                }
                        }
                        // mouse drag control
                        @Override
                        public final void mouseDragged(final MouseEvent e) {
                                if (SwingUtilities.isLeftMouseButton(e)) {
                                        if (slider.mCursorIsBeingDragged) {
                                                // The delta from the press x is added to the
                                                // cursor's start offset inside moveCursor. False
                                                // means listeners hear of it only if the value
                                                // actually changed.
                                                slider.moveCursor(e.getX() - slider.mMotionStart, false);
                                        }
                                }
                        }
                });
                // mouse pressed and mouse release control
                slider.addMouseListener(new MouseAdapter() {
                        @Override
                        public final void mousePressed(final MouseEvent e) {
                                if (SwingUtilities.isLeftMouseButton(e)) {
                                        // if user clicks on cursor, color changes and dragging is enabled
                                        if (slider.isOnCursor(e.getX(), e.getY())) {
                                                // The press must land inside the cursor's bounding
                                                // square; presses elsewhere start no drag and only
                                                // the release acts.
                                                slider.mCursorColor = slider.CURSOR_COLOR_ON_MOUSE_PRESSED;
                                                slider.mCursorIsBeingDragged = true;
                                                // These anchors make the cursor move by the same
                                                // number of pixels as the mouse, measured from the
                                                // press point.
                                                slider.mMotionStart = e.getX();
                                                slider.mCursorStart = slider.mCursorPositionOnTrack;
                                                // The cursor has not moved yet, so this partial
                                                // repaint covers just its square and shows the
                                                // pressed colour.
                                                slider.repaintCursor(false);
                                        }
                                }
                        }
                        @Override
                        public final void mouseReleased(final MouseEvent e) {
                                if (SwingUtilities.isLeftMouseButton(e)) {
                                        if (slider.isOnCursor(e.getX(), e.getY())) {
                                                slider.mCursorColor = slider.CURSOR_COLOR_ON_MOUSE_HOVER;
                                        }
                                        else {
                                                slider.mCursorColor = slider.CURSOR_COLOR_NORMAL;
                                        }

                                        // Every left release reaches here, dragging or not.
                                        // Without a prior press on the cursor, the anchors from
                                        // saveDragStart make the move land the cursor under the
                                        // release point: with track x 6 and cursor offset 20,
                                        // mMotionStart is 26, so a release at x 56 gives 20 + (56
                                        // - 26) = 50.
                                        slider.mCursorIsBeingDragged = false;
                                        // make sure to update the cursor position one last time, with firePropertyChange flag
                                        slider.moveCursor(e.getX() - slider.mMotionStart, true);
                                        // Resets the anchors to the cursor's resting place, so the
                                        // next click or drag starts from where it now sits.
                                        slider.saveDragStart();
                                }
                        }
                        @Override
                        public final void mouseExited(final MouseEvent e) {
                                // Leaving the panel mid-drag keeps the pressed colour; otherwise
                                // the hover colour is dropped.
                                if (!slider.mCursorIsBeingDragged) {
                                        slider.mCursorColor = slider.CURSOR_COLOR_NORMAL;
                                        slider.repaint();
                                }
                        }
                });

                //// construct initial state /////
                this.setLayout(new AbsoluteLayout());

                SliderBar view = this;

                // layout
                this.updateLayout(true);
                // Sets the anchors so that a first click without a drag maps correctly to a track
                // position.
                this.saveDragStart();

                // The track is sized from the preferred size, so this listener, not a bounds
                // change, is what triggers a relayout. It is registered on the component's own
                // registry, not on mPropertyChangeSupport.
                this.addPropertyChangeListener("preferredSize", (final PropertyChangeEvent evt) -> {
                    view.updateLayout(false);
                });
        }

        ///// NON-DATA SETTER METHODS /////
        public void setTrackHeight(int trackHeight) {
                mTrackHeight = trackHeight;
                // False repaints only the cursor strip.
                updateLayout(false);
        }

        public void setValue(double value) {
		// Stored as given, not clamped; updateLayout clamps only the cursor offset. During a drag
		// the cursor stays under the mouse and the next moveCursor overwrites this value. No event
		// fires, because only moveCursor notifies listeners.
		mValue = value;
		if (!mCursorIsBeingDragged) {
			updateLayout(false);
                        saveDragStart();
		}
        }

        public void setMin(double min) {
                mMin = min;
                updateLayout(false);
        }

        public void setMax(double max) {
                mMax = max;
                updateLayout(false);
        }

        public void setCursorPosition(int cursorPosition) {
                mCursorPositionOnTrack = cursorPosition;
        }

        public void setCursorDiameter(int size) {
                mCursorDiameter = size;
                // The track's width and position depend on the diameter, so the whole panel is
                // repainted.
                updateLayout(true);
        }

        public void setDrawCursorOutline(boolean drawCursorOutline) {
                mDrawCursorOutline = drawCursorOutline;
        }

        public void setCursorOutlineWidth(double lineWidth) {
                mCursorOutlineWidth = lineWidth;
        }

        public void setShowTicks(boolean showTicks) {
                mShowTicks = showTicks;
                // Turning ticks on or off also moves the track vertically, hence the full repaint.
                updateLayout(true);
        }

        public void setMinorTickSpacing(double tickSpacing) {
                mMinorTickSpacing = tickSpacing;
                updateLayout(true);
        }

        public void setMajorTickSpacing(double tickSpacing) {
                mMajorTickSpacing = tickSpacing;
                updateLayout(true);
        }

        public void setStickToTicks(boolean stickToTicks) {
                mStickToTicks = stickToTicks;
        }

        public void setMinorTickHeight(int tickHeight) {
                mMinorTickHeight = tickHeight;
                updateLayout(true);
        }

        public void setMajorTickHeight(int tickHeight) {
                mMajorTickHeight = tickHeight;
                updateLayout(true);
        }

        public void setTrackToTickSpacing(int spacing) {
                mTrackToTickSpacing = spacing;
                updateLayout(true);
        }

        public void setTrackColor(Color color) {
                mTrackColor = color;
        }

        public void setCursorColor(Color color) {
                mCursorColor = color;
        }

        public void setCursorOutlineColor(Color color) {
                mCursorOutlineColor = color;
        }

        public void setTickColor(Color color) {
                mTickColor = color;
        }

        ///// NON-DATA GETTER METHODS /////
        public int[] getTrackPosition() {
                // Returns the live array. Writing to it shifts where the track and ticks are drawn
                // until the next updateLayout overwrites both entries.
                return mTrackPosition;
        }

        public int getTrackWidth() {
                return mTrackWidth;
        }

        public int getTrackHeight() {
                return mTrackHeight;
        }

        public double getValue() {
                return mValue;
        }

        public double getMin() {
                return mMin;
        }

        public double getMax() {
                return mMax;
        }

        public int getCursorPosition() {
                return mCursorPositionOnTrack;
        }

        public int getCursorDiameter() {
                return mCursorDiameter;
        }

        public boolean isDrawCursorOutline() {
                return mDrawCursorOutline;
        }

        public double getCursorOutlineWidth() {
                return mCursorOutlineWidth;
        }

        public boolean isShowTicks() {
                return mShowTicks;
        }

        public double getMinorTickSpacing() {
                return mMinorTickSpacing;
        }

        public double getMajorTickSpacing() {
                return mMajorTickSpacing;
        }

        public boolean isStickToTicks() {
                return mStickToTicks;
        }

        public int getMinorTickHeight() {
                return mMinorTickHeight;
        }

        public int getMajorTickHeight() {
                return mMajorTickHeight;
        }

        public int getTrackToTickSpacing() {
                return mTrackToTickSpacing;
        }

        public Color getTrackColor() {
                return mTrackColor;
        }

        public Color getCursorColor() {
                return mCursorColor;
        }

        public Color getCursorOutlineColor() {
                return mCursorOutlineColor;
        }

        public Color getTickColor() {
                return mTickColor;
        }

        public boolean getValueIsAdjusting() {
                // True from a left press on the cursor until the next left release.
                return mCursorIsBeingDragged;
        }

        ///// MISC METHODS /////
        private boolean isOnCursor(int x, int y) {
                // Tests the cursor's bounding square with edges included, not the circle, so
                // points in the corners outside the drawn oval also count as on the cursor.
                if ((mCursorPosition[0] <= x && x <= mCursorPosition[0] + mCursorDiameter)
                        && (mCursorPosition[1] <= y && y <= mCursorPosition[1] + mCursorDiameter)) {
                        return true;
                }
                return false;
        }

        private void saveDragStart() {
                // Panel x of the cursor centre, paired with its track offset so that moveCursor's
                // delta arithmetic cancels to the mouse x minus the track start.
                mMotionStart = mTrackPosition[0] + mCursorPositionOnTrack;
                mCursorStart = mCursorPositionOnTrack;
        }

        private int valueToPosition(double value) {
                // A degenerate range maps every value to the left end and keeps the division below
                // from dividing by zero.
                if (mMax == mMin) {
                        return 0;
                }
                // Linear map rounded to the nearest pixel and not clamped: with width 88 over
                // 0..100, value 50 gives 44, and a value outside the range gives an offset outside
                // 0..88.
                return (int) Math.round(mTrackWidth * ((value - mMin) / (mMax - mMin)));
        }

        private double positionToValue(int position) {
                // Guards the division when the preferred width equals the cursor diameter.
                if (mTrackWidth == 0) {
                        return 0.0;
                }
                // Inverse of valueToPosition without rounding: offset 44 on an 88-pixel track over
                // 0..100 gives 50.0.
                return mMin + (position * (mMax - mMin) / mTrackWidth);
        }

        private double snapToTick(int cursorPositionOnTrack) {
                // Added before flooring, so the result rounds to the nearest tick, with halves
                // going up.
                double undershoot = 0.5;
                double numberOfTicksFromStart;

                double value = positionToValue(cursorPositionOnTrack);

                // NaN means the minor spacing is zero, so the raw value is kept.
                if (Double.isNaN(mFirstMinorTickValueOnTrack)) {
                        return value;
                }
                else if (value < mFirstMinorTickValueOnTrack) {
                        // When mMin is not a tick multiple, values below the first tick snap up to
                        // it.
                        return mFirstMinorTickValueOnTrack;
                }

                // round to the nearest tick: adding 0.5 before flooring
                numberOfTicksFromStart = Math.floor((value - mFirstMinorTickValueOnTrack) / mMinorTickSpacing + undershoot);

                // negative number snaps to the first tick
                if (numberOfTicksFromStart < 0) {
                        return mFirstMinorTickValueOnTrack;
                }
                // first tick is zero ticks from start
                else if (numberOfTicksFromStart == 0) {
                        return mFirstMinorTickValueOnTrack;
                }
                // if last tick is greater than max
                else if (mFirstMinorTickValueOnTrack + numberOfTicksFromStart * mMinorTickSpacing > mMax) {
                        // Rounding up can pass mMax when mMax is not a tick multiple, so the
                        // result steps back one tick. With first tick 0, spacing 10, max 95 and
                        // value 95: floor(9.5 + 0.5) = 10, and 100 > 95, so 90 is returned.
                        return mFirstMinorTickValueOnTrack + (numberOfTicksFromStart - 1) * mMinorTickSpacing;
                }
                // normal return
                else {
                        // For value 37 with first tick 0 and spacing 10: floor(3.7 + 0.5) = 4,
                        // giving 40.
                        return mFirstMinorTickValueOnTrack + numberOfTicksFromStart * mMinorTickSpacing;
                }
        }

        private boolean isInRange(double value) {
                // Inclusive at both ends. NaN compares false, so a zero tick spacing makes the
                // drawing loops in paintComponent skip entirely.
                if (mMin <= value && value <= mMax) {
                        return true;
                }
                return false;
        }

        private void repaintCursor(boolean fullPanel) {
                if (fullPanel) {
                        repaint();
                }
                else {
                        // Repaints a strip spanning the old and new cursor squares. With track x
                        // 6, diameter 12, previous offset 10 and new offset 30, the strip starts
                        // at x 10 and is 20 + 12 = 32 wide; its height is the track height plus
                        // one diameter.
                        repaint(mTrackPosition[0] - mCursorDiameter / 2 + (mCursorPositionOnTrack_previous <= mCursorPositionOnTrack
                                ? mCursorPositionOnTrack_previous : mCursorPositionOnTrack), mTrackPosition[1] - mCursorDiameter / 2, Math.abs(mCursorPositionOnTrack - mCursorPositionOnTrack_previous) + mCursorDiameter,
                                mTrackHeight + mCursorDiameter);
                }
                // Recorded after every repaint, so the next partial repaint starts from what is
                // drawn now.
                mCursorPositionOnTrack_previous = mCursorPositionOnTrack;
        }

        private void updateLayout(boolean recalculateTicksAndFullSize) {
                // recalculate track size
                mTrackWidth = getPreferredSize().width - mCursorDiameter;
                // recalc track position
                mTrackPosition[0] = mCursorDiameter / 2;
                // With ticks, the track is centred in the cursor's vertical span at the top,
                // leaving the area below for ticks: (12 - 6) / 2 = 3. Without ticks, it is centred
                // in the preferred height: (30 - 6) / 2 = 12.
                mTrackPosition[1] = mShowTicks ? (mCursorDiameter - mTrackHeight) / 2 : (getPreferredSize().height - mTrackHeight) / 2;

                // recalculate position from new value
                mCursorPositionOnTrack = valueToPosition(mValue);
                // Keeps the cursor on the track when mValue is outside min..max or the range is
                // degenerate.
                mCursorPositionOnTrack = MathTools.constrain(mCursorPositionOnTrack, 0, mTrackWidth);
                // recalculate global position
                mCursorPosition[0] = mTrackPosition[0] + mCursorPositionOnTrack - mCursorDiameter / 2;
                // Aligns the cursor square's vertical centre with the track's; with the defaults
                // and ticks shown, 3 - 3 = 0.
                mCursorPosition[1] = mTrackPosition[1] - (mCursorDiameter - mTrackHeight) / 2;

                //recalculate first major and minor tick values
                if (mMinorTickSpacing == 0.0) {
                        // NaN turns off snapping and the drawing of minor ticks. It also keeps the
                        // drawing loop from stepping by zero.
                        mFirstMinorTickValueOnTrack = Double.NaN;
                }
                else if (mMin == 0.0) {
                        mFirstMinorTickValueOnTrack = 0.0;
                }
                else if (mMin % mMinorTickSpacing == 0.0) {
                        mFirstMinorTickValueOnTrack = mMin;
                }
                else {
                        // Next multiple above mMin: min 3 with spacing 10 gives (0 + 1) * 10 = 10;
                        // min -15 gives (-2 + 1) * 10 = -10.
                        mFirstMinorTickValueOnTrack = (Math.floor(mMin / mMinorTickSpacing) + 1) * mMinorTickSpacing;
                }

                if (mMajorTickSpacing == 0.0) {
                        mFirstMajorTickValueOnTrack = Double.NaN;
                }
                else if (mMin == 0.0) {
                        mFirstMajorTickValueOnTrack = 0.0;
                }
                else if (mMin % mMajorTickSpacing == 0.0) {
                        mFirstMajorTickValueOnTrack = mMin;
                }
                else {
                        // Same rule as for minor ticks; major ticks only affect drawing, never
                        // snapping.
                        mFirstMajorTickValueOnTrack = (Math.floor(mMin / mMajorTickSpacing) + 1) * mMajorTickSpacing;
                }

                // The flag chooses between a full-panel repaint and just the cursor strip.
                repaintCursor(recalculateTicksAndFullSize);
        }

        private void moveCursor(int motionDelta, boolean fireIfValuePreviouslyInSync) {
                // The new offset is the drag-start offset plus the mouse delta, clamped to the
                // track.
                mCursorPositionOnTrack = mCursorStart + motionDelta;
                mCursorPositionOnTrack = MathTools.constrain(mCursorPositionOnTrack, 0, mTrackWidth);
                mCursorPosition[0] = mTrackPosition[0] + mCursorPositionOnTrack - mCursorDiameter / 2;

                if (mStickToTicks) {
                        // set mValue to match snap position value
                        mValue = snapToTick(mCursorPositionOnTrack);
                        // recalculate position.
                        mCursorPositionOnTrack = valueToPosition(mValue);
                        // constrain not needed from snap
                        mCursorPosition[0] = mTrackPosition[0] + mCursorPositionOnTrack - mCursorDiameter / 2;
                }
                else {
                        // Without snapping, the value follows the pixel exactly.
                        mValue = positionToValue(mCursorPositionOnTrack);
                }

                // force fire after release
                if (fireIfValuePreviouslyInSync) {
                        // A NaN old value differs from any real new value, so a release always
                        // fires, even when the value equals the last one reported.
                        mValue_previous = Double.NaN;
                }
                // PropertyChangeSupport drops events whose old and new values are equal, so during
                // a drag listeners hear only real value changes.
                notifyListeners(Slider_PropertyListenerType.VALUE, mValue_previous, mValue);

                mValue_previous = mValue;

                repaintCursor(false);
        }

        ///// PROPERTY CHANGE LISTENERS /////
        /**
         * Adds a listener to the SliderBar. Can be for any listener type.
         */
        public void addPropertyChangeListener(Slider_PropertyListenerType listenerType, PropertyChangeListener listener) {
                // Registered under the enum's property name, so the listener receives only that
                // property's events.
                mPropertyChangeSupport.addPropertyChangeListener(listenerType.getName(), listener);
        }

        /**
         * Removes all listeners of the selected type.
         */
        public void clearPropertyChangeListener(Slider_PropertyListenerType listenerType) {
                PropertyChangeListener[] array;
                // Only the listeners registered for this one name are removed;
                // mPropertyChangeSupport is separate from the component's own registry, so the
                // constructor's "preferredSize" listener is never touched.
                array = mPropertyChangeSupport.getPropertyChangeListeners(listenerType.getName());
                if (array != null) {
                        for (PropertyChangeListener listenerToRemove : array) {
                                mPropertyChangeSupport.removePropertyChangeListener(listenerType.getName(), listenerToRemove);
                        }
                }
        }

        /**
         * Clears all listeners for given listener type and then adds a new
         * listener of the same type.
         */
        public void clearAndAddPropertyChangeListener(Slider_PropertyListenerType listenerType, PropertyChangeListener listener) {
                // The order matters: clearing after adding would remove the new listener too.
                clearPropertyChangeListener(listenerType);
                addPropertyChangeListener(listenerType, listener);
        }

        /**
         * This method should be called internally all times when one of the
         * appropriate properties changes to notify registered observers of the
         * change.
         */
        private void notifyListeners(Slider_PropertyListenerType listenerType, double oldValue, double newValue) {
                // The source is this slider, and both values are boxed to Double.
                mPropertyChangeSupport.firePropertyChange(new PropertyChangeEvent(this, listenerType.getName(), (Double) oldValue, (Double) newValue));
        }

        ///// UI METHODS /////
        @Override
        public void paintComponent(Graphics g) {
                super.paintComponent(g);

                Graphics2D g2 = (Graphics2D) g;

                // draw ticks
                g2.setColor(mTickColor);

                double indexDouble;

                if (mShowTicks) {
                        // Skipped when the first tick is NaN or lies past mMax.
                        if (isInRange(mFirstMinorTickValueOnTrack)) {
                                // draw minor ticks
                                indexDouble = mFirstMinorTickValueOnTrack;
                                while (isInRange(indexDouble)) {
                                        // Each tick is a vertical line starting
                                        // mTrackToTickSpacing below the track's bottom edge. It
                                        // uses the same valueToPosition mapping as the cursor, so
                                        // snapped cursors and ticks line up.
                                        g2.drawLine(mTrackPosition[0] + valueToPosition(indexDouble), mTrackPosition[1] + mTrackHeight + mTrackToTickSpacing, mTrackPosition[0] + valueToPosition(indexDouble), mTrackPosition[1] + mTrackHeight + mTrackToTickSpacing + mMinorTickHeight);
                                        indexDouble += mMinorTickSpacing;
                                }
                        }

                        if (isInRange(mFirstMajorTickValueOnTrack)) {
                                // draw major ticks
                                indexDouble = mFirstMajorTickValueOnTrack;
                                while (isInRange(indexDouble)) {
                                        // Drawn on the same baseline as the minor ticks but
                                        // longer, covering any minor tick at the same value.
                                        g2.drawLine(mTrackPosition[0] + valueToPosition(indexDouble), mTrackPosition[1] + mTrackHeight + mTrackToTickSpacing, mTrackPosition[0] + valueToPosition(indexDouble), mTrackPosition[1] + mTrackHeight + mTrackToTickSpacing + mMajorTickHeight);
                                        indexDouble += mMajorTickSpacing;
                                }
                        }
                }

                // update antialiasing state
                g2.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
                // Set after the ticks are drawn, so these hints apply to the track and cursor, not
                // to the ticks.
                g2.setRenderingHint(RenderingHints.KEY_STROKE_CONTROL, RenderingHints.VALUE_STROKE_PURE);

                // draw track
                g2.setColor(mTrackColor);
                // The corner arc is half the track height.
                g2.fillRoundRect(mTrackPosition[0], mTrackPosition[1], mTrackWidth, mTrackHeight, mTrackHeight / 2, mTrackHeight / 2);

                // draw cursor inner
                g2.setColor(mCursorColor);
                // The oval is inset one pixel on each side of the square that isOnCursor tests.
                g2.fillOval(mCursorPosition[0]+1, mCursorPosition[1]+1, mCursorDiameter-2, mCursorDiameter-2);

                // draw cursor outline
                if (mDrawCursorOutline) {
                        g2.setColor(mCursorOutlineColor);
                        // The outline width comes from mCursorOutlineWidth and is applied to the
                        // same inset oval as the fill.
                        g2.setStroke(new BasicStroke((float) mCursorOutlineWidth));
                        g2.drawOval(mCursorPosition[0]+1, mCursorPosition[1]+1, mCursorDiameter-2, mCursorDiameter-2);
                }
        }
}
