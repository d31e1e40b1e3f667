/*
 * Builds a narrower gauge row than Gauge_AD, with 40-pixel label slots whose texts start as "0"
 * and "65535". FlowLayout places the right-aligned minimum label, a spacer, the bar, a second
 * spacer and the maximum label from left to right, and each child's preferred size makes the row
 * fill the panel exactly. The bar starts with a value of 50.0, and construction ends by
 * registering the bar and labels with the parent Gauge.
 */
package com.talvetro.gui;

import com.talvetro.application.GUI_Configuration;

import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Font;

import javax.swing.BorderFactory;
import javax.swing.GroupLayout;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.SwingConstants;

public class Gauge_AI extends Gauge
{
	private ProgressBar progressBar1;
	private JLabel jLabel_minValue;
	private JPanel jPanel_spacer1;
	private ProgressBar jProgressBar_analogValue;
	private JPanel jPanel_spacer2;
	private JLabel jLabel_maxValue;

	public Gauge_AI()
	{
		progressBar1 = new ProgressBar();
		jLabel_minValue = new JLabel();
		jPanel_spacer1 = new JPanel();
		jProgressBar_analogValue = new ProgressBar();
		jPanel_spacer2 = new JPanel();
		jLabel_maxValue = new JLabel();

		GroupLayout progressBar1Layout = new GroupLayout(progressBar1);
		progressBar1.setLayout(progressBar1Layout);
		progressBar1Layout.setHorizontalGroup(
				progressBar1Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
				.addGap(0, 100, Short.MAX_VALUE)
				);
		progressBar1Layout.setVerticalGroup(
				progressBar1Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
				.addGap(0, 30, Short.MAX_VALUE)
				);

		setBackground(GUI_Configuration.COLOR_GREY_DARK);
		// Width is 40 + 5 + 100 + 5 + 40 = 190. Height is the 20-pixel bar plus the 3-pixel
		// vertical gap above and below, giving 26.
		setPreferredSize(new Dimension(190, 26));
		// There is no horizontal gap, so only the 5-pixel spacers separate the labels from the
		// bar.
		setLayout(new FlowLayout(FlowLayout.LEFT, 0, 3));

		jLabel_minValue.setFont(new Font("SansSerif", 0, 10));
		jLabel_minValue.setForeground(GUI_Configuration.COLOR_GREY_LIGHT);
		// Right alignment keeps the minimum value next to the bar. The maximum label keeps
		// JLabel's default leading alignment, so it also sits against the bar.
		jLabel_minValue.setHorizontalAlignment(SwingConstants.RIGHT);
		jLabel_minValue.setText("0");
		// With 5 pixels of padding on each side, 30 of the 40-pixel width is left for text.
		jLabel_minValue.setBorder(BorderFactory.createEmptyBorder(0, 5, 1, 5));
		jLabel_minValue.setPreferredSize(new Dimension(40, 20));
		add(jLabel_minValue);

		jPanel_spacer1.setOpaque(false);
		// Fixed 5 x 18 gap. The GroupLayout below gives the spacer the same preferred size with no
		// content.
		jPanel_spacer1.setPreferredSize(new Dimension(5, 18));

		GroupLayout jPanel_spacer1Layout = new GroupLayout(jPanel_spacer1);
		jPanel_spacer1.setLayout(jPanel_spacer1Layout);
		jPanel_spacer1Layout.setHorizontalGroup(
				jPanel_spacer1Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
				.addGap(0, 5, Short.MAX_VALUE)
				);
		jPanel_spacer1Layout.setVerticalGroup(
				jPanel_spacer1Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
				.addGap(0, 18, Short.MAX_VALUE)
				);

		add(jPanel_spacer1);

		jProgressBar_analogValue.setPreferredSize(new Dimension(100, 20));
		// Set before configureParent runs, so the bar already holds this value when the parent
		// stores it.
		jProgressBar_analogValue.setValue(50.0);

		GroupLayout jProgressBar_analogValueLayout = new GroupLayout(jProgressBar_analogValue);
		jProgressBar_analogValue.setLayout(jProgressBar_analogValueLayout);
		jProgressBar_analogValueLayout.setHorizontalGroup(
				jProgressBar_analogValueLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
				.addGap(0, 100, Short.MAX_VALUE)
				);
		jProgressBar_analogValueLayout.setVerticalGroup(
				jProgressBar_analogValueLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
				.addGap(0, 20, Short.MAX_VALUE)
				);

		add(jProgressBar_analogValue);

		jPanel_spacer2.setOpaque(false);
		jPanel_spacer2.setPreferredSize(new Dimension(5, 18));

		GroupLayout jPanel_spacer2Layout = new GroupLayout(jPanel_spacer2);
		jPanel_spacer2.setLayout(jPanel_spacer2Layout);
		jPanel_spacer2Layout.setHorizontalGroup(
				jPanel_spacer2Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
				.addGap(0, 5, Short.MAX_VALUE)
				);
		jPanel_spacer2Layout.setVerticalGroup(
				jPanel_spacer2Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
				.addGap(0, 18, Short.MAX_VALUE)
				);

		add(jPanel_spacer2);

		jLabel_maxValue.setFont(new Font("SansSerif", 0, 10));
		jLabel_maxValue.setForeground(GUI_Configuration.COLOR_GREY_LIGHT);
		jLabel_maxValue.setText("65535");
		jLabel_maxValue.setBorder(BorderFactory.createEmptyBorder(0, 5, 1, 5));
		jLabel_maxValue.setPreferredSize(new Dimension(40, 20));
		add(jLabel_maxValue);

		// Kept last so the parent records the 100 x 20 preferred size set above as its baseline
		// for highlightBorder.
		configureParent(jProgressBar_analogValue, jLabel_minValue, jLabel_maxValue);
	}
}
