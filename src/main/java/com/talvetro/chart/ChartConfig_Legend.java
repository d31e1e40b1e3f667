/*
 * Holds a serializable chart legend position and maps each position to an XChart legend position
 * and a padding value. Reads fall back to OUTSIDE_EAST when no position is set, and the copy
 * constructor keeps that default for a null source.
 */
package com.talvetro.chart;

import java.io.Serializable;
import java.util.Objects;

import org.knowm.xchart.style.Styler;

public class ChartConfig_Legend implements Serializable {

	// PUBLIC ENUMS

	/** The computer chart legend position
	 */
	public static enum ChartLegendPosition {
		/**
		 * Each constant pairs the text toString returns with a padding, e.g. OUTSIDE_SOUTH gives
		 * "bottom" and 20.
		 */
		OUTSIDE_EAST ("right", 10), OUTSIDE_SOUTH ("bottom", 20);

		String mName;
		int mChartPadding;

		private ChartLegendPosition (String name, int chartPadding) { mName = name; mChartPadding = chartPadding; }

		@Override public final String toString() { return mName; }

		/** Get the chart padding  */
		public final int getChartPadding() { return mChartPadding; }
		public final Styler.LegendPosition getPosition() {
			switch (this) {
			case OUTSIDE_EAST: return Styler.LegendPosition.OutsideE;
			case OUTSIDE_SOUTH: return Styler.LegendPosition.OutsideS;
			// Only reached by a constant with no case above, so it maps to OutsideE.
			default: return Styler.LegendPosition.OutsideE;
			}
		}
	}

	private static final long serialVersionUID = 1348316846325684351L;

	private ChartLegendPosition mLegendPosition = ChartLegendPosition.OUTSIDE_EAST;

	/** Create chart legend config
	 * @param legendPosition is the chart legend position (not null) */
	public ChartConfig_Legend (final ChartLegendPosition legendPosition) { mLegendPosition = legendPosition; }

	/** Copy constructor
	 * @param data is the object source (accept null )
	 */
	public ChartConfig_Legend (final ChartConfig_Legend data) {
		if (data != null) {
			mLegendPosition = data.mLegendPosition;
		}
	}

	/** Get the legend position  */
	public ChartLegendPosition getLegendPosition() { if (mLegendPosition != null) return mLegendPosition; else return ChartLegendPosition.OUTSIDE_EAST; }

	@Override
	public int hashCode() {
		int hash = 3;
		// Hashes the raw field, so a null position gives 97 * 3 + 0 = 291 even though the getter
		// reports OUTSIDE_EAST.
		hash = 97 * hash + Objects.hashCode (this.mLegendPosition);
		return hash;
	}

	@Override
	public boolean equals (Object obj) {
		if (this == obj) return true;
		if (obj == null) return false;
		// Requires the exact same class, so a subclass instance never equals this one.
		if (getClass() != obj.getClass()) return false;
		final ChartConfig_Legend other = (ChartConfig_Legend) obj;
		if (!Objects.equals (this.mLegendPosition, other.mLegendPosition)) return false;
		return true;
	}
}
