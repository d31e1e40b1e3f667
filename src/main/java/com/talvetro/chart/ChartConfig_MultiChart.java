package com.talvetro.chart;

import java.io.Serializable;
import java.util.Objects;

/** Multi chart configuration
 */
public class ChartConfig_MultiChart implements Serializable {

	// ATTRIBUTES

	private static final long serialVersionUID = 2635984565145638643L;

	private Chart_Enum.MultiChart_Layout mMultiChart_Layout = Chart_Enum.MultiChart_Layout.C1;

	/** Create chart layout
	 * @param multiChart_Layout is the multi-chart layout (not null) */
	public ChartConfig_MultiChart (final Chart_Enum.MultiChart_Layout multiChart_Layout) { mMultiChart_Layout = multiChart_Layout; }

	/** Copy constructor
	 * @param data is the object source (accepted null)
	 */
	public ChartConfig_MultiChart (final ChartConfig_MultiChart data) {
		if (data != null) {
			mMultiChart_Layout = data.mMultiChart_Layout;
		}
	}

	/** Get the multi chart layout  */
	public Chart_Enum.MultiChart_Layout getMultiChart_Layout() { if (mMultiChart_Layout != null) return mMultiChart_Layout; else return Chart_Enum.MultiChart_Layout.C1; }

	@Override
	public int hashCode() {
		int hash = 3;
		hash = 97 * hash + Objects.hashCode (this.mMultiChart_Layout);
		return hash;
	}

	@Override
	public boolean equals (Object obj) {
		if (this == obj) return true;
		if (obj == null) return false;
		if (getClass() != obj.getClass()) return false;
		final ChartConfig_MultiChart other = (ChartConfig_MultiChart) obj;
		if (!Objects.equals (this.mMultiChart_Layout, other.mMultiChart_Layout)) return false;
		return true;
	}
}
