/*
 * Paints one XY chart of a Chart while holding the chart's read lock, and turns mouse gestures
 * into X-axis zoom and pan through the inner Zoom object. Press, drag and release store pixel
 * columns in Zoom. A release after a left drag wider than 5 pixels zooms to the dragged span,
 * right drags pan, and the wheel scales the shown range. Each change is sent to the Chart, which
 * keeps the zoom state; then every panel in Zoom's list updates its reset button and repaints.
 * Zoom and pan act only while data acquisition is stopped.
 */
package com.talvetro.chart;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.FlowLayout;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.event.MouseWheelEvent;
import java.util.ArrayList;

import javax.swing.JButton;
import javax.swing.JPanel;
import javax.swing.SwingUtilities;

/**
 * Component painting one XChart of the Chart (index 0 to 3) under the chart's read lock.
 * Left drag zooms on X, right drag pans, the mouse wheel zooms around the pointer.
 */
public class Chart_XChartPanel extends JPanel {

    private final Chart mChart;
    private final int mIndex;
    /**
     * Each panel owns one Zoom, but the bounds live in the shared Chart, and the panel list lets
     * one Zoom refresh its siblings.
     */
    private final Zoom mZoom = new Zoom();

    public Chart_XChartPanel(Chart chart, Chart_Panel chart_Panel, int index) {
        mChart = chart;
        mIndex = index;

        setOpaque(false);
        setLayout(new BorderLayout());
        JPanel jPanel_Buttons = new JPanel(new FlowLayout(FlowLayout.RIGHT));
        jPanel_Buttons.setOpaque(false);
        jPanel_Buttons.add(mZoom.mResetButton);
        add(jPanel_Buttons, BorderLayout.NORTH);

        MouseAdapter mouseAdapter = new MouseAdapter() {
            @Override
            public void mousePressed(MouseEvent e) {
                mZoom.mPressed_X = e.getX();
                // Both columns start at the press point, so a click without a drag draws no
                // selection rectangle.
                mZoom.mDragged_X = e.getX();
            }

            @Override
            public void mouseDragged(MouseEvent e) {
                if (SwingUtilities.isRightMouseButton(e)) {
                    // Pans from the previous drag column rather than the press column, so each
                    // event moves the view by the latest step only, e.g. from column 200 to 210.
                    mZoom.pan(mZoom.mDragged_X, e.getX());
                }
                mZoom.mDragged_X = e.getX();
                repaint();
            }

            @Override
            public void mouseReleased(MouseEvent e) {
                // A span of 5 pixels or less counts as a click and is ignored, e.g. a press at 100
                // and release at 104. Min and max order the bounds, so dragging right to left
                // gives the same zoom.
                if (SwingUtilities.isLeftMouseButton(e) && Math.abs(e.getX() - mZoom.mPressed_X) > 5) {
                    mZoom.zoom(Math.min(mZoom.mPressed_X, e.getX()), Math.max(mZoom.mPressed_X, e.getX()));
                }
                // -1 marks that no press is active, which stops paintComponent from drawing the
                // selection rectangle.
                mZoom.mPressed_X = -1;
                repaint();
            }

            @Override
            public void mouseWheelMoved(MouseWheelEvent e) {
                mZoom.zoomByWheel(e.getX(), e.getWheelRotation());
            }
        };
        addMouseListener(mouseAdapter);
        addMouseMotionListener(mouseAdapter);
        addMouseWheelListener(mouseAdapter);
    }

    public Zoom getZoom() {
        return mZoom;
    }

    @Override
    protected void paintComponent(Graphics g) {
        super.paintComponent(g);
        // The unlock sits in finally, so an exception thrown while painting cannot leave the read
        // lock held.
        mChart.getLock().readLock().lock();
        try {
            mChart.getXYChart(mIndex).paint((Graphics2D) g, getWidth(), getHeight());
        } finally {
            mChart.getLock().readLock().unlock();
        }
        // The translucent grey band spans the columns between the press and the current drag
        // point, drawn over the chart after the lock is released.
        if (mZoom.mPressed_X >= 0 && mZoom.mDragged_X != mZoom.mPressed_X) {
            g.setColor(new Color(120, 120, 120, 80));
            g.fillRect(Math.min(mZoom.mPressed_X, mZoom.mDragged_X), 0, Math.abs(mZoom.mDragged_X - mZoom.mPressed_X), getHeight());
        }
    }

    /**
     * X zoom and pan of the chart, shared by the XChart panels of the Chart panel.
     */
    public final class Zoom {

        private final JButton mResetButton = new JButton("Reset Zoom");
        /**
         * Starts empty, so updateAll refreshes nothing, not even this panel, until
         * setXChartPanels_list supplies the panels.
         */
        private ArrayList<Chart_XChartPanel> mXChartPanels_list = new ArrayList<>();
        private int mPressed_X = -1;
        private int mDragged_X = -1;

        private Zoom() {
            mResetButton.setFocusable(false);
            // Hidden until updateResetButtonVisibility finds the chart zoomed on X.
            mResetButton.setVisible(false);
            mResetButton.addActionListener(e -> resetZoom());
        }

        public void setXChartPanels_list(ArrayList<Chart_XChartPanel> list) {
            mXChartPanels_list = list;
        }

        public JButton getResetButton() {
            return mResetButton;
        }

        public void updateResetButtonVisibility() {
            mResetButton.setVisible(mChart.isZoomed_X());
        }

        public void resetZoom() {
            // NaN is sent for both bounds, then all listed panels refresh so their reset buttons
            // follow isZoomed_X.
            mChart.setZoomX(Double.NaN, Double.NaN);
            updateAll();
        }

        /** X value of a pixel column, from the plot area that XChart last drew inside its axes */
        private double toX(int pixel) {
            mChart.getLock().readLock().lock();
            try {
                // Depends on XChart having painted this chart at least once, since the conversion
                // uses the last drawn plot area.
                return mChart.getXYChart(mIndex).getChartXFromCoordinate(pixel);
            } finally {
                mChart.getLock().readLock().unlock();
            }
        }

        /**
         * Returns the zoom bounds when zoomed, otherwise the data's first and last X widened from
         * long to double.
         */
        private double[] displayedRange() {
            if (mChart.isZoomed_X()) {
                return new double[]{mChart.getZoom_X0(), mChart.getZoom_XE()};
            }
            long[] X0XE = mChart.getDataX_X0_XE();
            return new double[]{X0XE[0], X0XE[1]};
        }

        private void zoom(int pixel0, int pixelE) {
            if (mChart.isDataAcquisitionStopped()) {
                mChart.setZoomX(toX(pixel0), toX(pixelE));
                updateAll();
            }
        }

        private void zoomByWheel(int pixel, int rotation) {
            if (mChart.isDataAcquisitionStopped()) {
                double[] range = displayedRange();
                // A positive rotation widens the width by 1.25 and a negative one narrows it to
                // 0.8, e.g. a 0 to 1000 range and rotation 1 give width 1250, passed with the X
                // under the pointer.
                mChart.setZoomX_byRange(toX(pixel), (range[1] - range[0]) * (rotation > 0 ? 1.25 : 0.8));
                updateAll();
            }
        }

        private void pan(int pixelI, int pixelF) {
            if (mChart.isDataAcquisitionStopped()) {
                mChart.setPanX(toX(pixelI), toX(pixelF));
                updateAll();
            }
        }

        private void updateAll() {
            // Every listed panel updates its own reset button as well as repainting, so all panels
            // of the chart show the same state.
            for (Chart_XChartPanel panel : mXChartPanels_list) {
                panel.getZoom().updateResetButtonVisibility();
                panel.repaint();
            }
        }
    }
}
