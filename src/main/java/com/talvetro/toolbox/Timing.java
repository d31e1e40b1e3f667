/*
 * Tracks elapsed time from two starting points: a static instant set when the class is
 * initialized, and a per-object start instant that can be reset. TimeUnitX pairs each supported
 * unit with its TimeUnit and ChronoUnit, and converts months and years through an average
 * Gregorian year. Static helpers split a millisecond count into years down to milliseconds, and
 * round millisecond values, Durations, Instants and Dates to the nearest multiple of a unit.
 * Equality and hashing depend only on the per-object start instant.
 */
package com.talvetro.toolbox;

import java.io.Serializable;
import java.time.Duration;
import java.time.Instant;
import java.time.temporal.ChronoUnit;
import java.util.Date;
import java.util.Hashtable;
import java.util.Objects;
import java.util.concurrent.TimeUnit;

public class Timing implements java.io.Serializable {

	private static final long serialVersionUID = 4359134681911358646L;

	//--------------------------------------------------------------
	// TIME ENUM
	//--------------------------------------------------------------

	/** Enum describing the supported time units
	@see TimeUnit
	@see ChronoUnit
	*/
	public enum TimeUnitX {

		MILLISECONDS ("milliseconds", TimeUnit.MILLISECONDS, ChronoUnit.MILLIS, 0),
		SECONDS ("seconds", TimeUnit.SECONDS, ChronoUnit.SECONDS, 1),
		MINUTES ("minutes", TimeUnit.MINUTES, ChronoUnit.MINUTES, 2),
		HOURS ("hours", TimeUnit.HOURS, ChronoUnit.HOURS, 3),
		DAYS ("days", TimeUnit.DAYS, ChronoUnit.DAYS, 4),
		/**
		 * TimeUnit has no month or year constant, so these two entries store null and are handled
		 * separately in getTimeUnit and toMillis.
		 */
		MONTHS ("months", null, ChronoUnit.MONTHS, 5),
		YEARS ("years", null,ChronoUnit.YEARS, 6);

		//values
		private String mName;
		private TimeUnit mTimeUnit;
		private ChronoUnit mChronoUnit;
		private int mIndex;

		TimeUnitX (String name, TimeUnit timeUnit, ChronoUnit chronoUnit, int index) {
			mName = name;
			mTimeUnit = timeUnit;
			mChronoUnit = chronoUnit;
			mIndex = index;
		}

		@Override
		public final String toString () {
			return mName;
		}

		@SuppressWarnings("empty-statement")
		public final TimeUnit getTimeUnit () {
			// The null TimeUnit of MONTHS and YEARS is never returned; callers get MILLISECONDS
			// instead and must express those amounts in milliseconds, for example through
			// toMillis.
			if ((this==TimeUnitX.MONTHS)||(this==TimeUnitX.YEARS))
				return TimeUnit.MILLISECONDS;
			else
				return mTimeUnit;
		};

		public final ChronoUnit getChronoUnit () {
			return mChronoUnit;
		};

		public final int getIndex () {
			return mIndex;
		}

		/**
		 * For MONTHS the multiplication is done before dividing by 12, so one month gives exactly
		 * 31556952000 / 12 = 2629746000 ms.
		 */
		public final long toMillis (long value) {
			if (mTimeUnit!=null)
				return mTimeUnit.toMillis(value);
			else if (this==TimeUnitX.MONTHS)
				return value * 31556952000L / 12L; //a twelfth of an average Gregorian year
			else if (this==TimeUnitX.YEARS)
				return value * 31556952000L; //average Gregorian year in milliseconds
			else return 0L;
		}

	}

	//--------------------------------------------------------------
	// MEMBERS
	//--------------------------------------------------------------

	/** Reference Time for application (for measuring the time from the launch of the application) **/
	public static Instant sApplication_StartTime = Instant.now();

	/** Measure the time elapsed between two moments in the object life **/
	private Instant mChrono_StartTime = Instant.now();

	//--------------------------------------------------------------
	// CONSTRUCTORS
	//--------------------------------------------------------------

	/** Default constructor **/
	public Timing () {}

	/** Copy Constructor
    @param source the source object
	*/
	public Timing (Timing source) {
	  if (source!=null) {
		  // Instant is immutable, so sharing the reference with the source is enough; with a null
		  // source the start stays at this object's construction time.
		  mChrono_StartTime = source.getChrono_StartTime();
	  }
	}

	//--------------------------------------------------------------
	// ACCESSORS
	//--------------------------------------------------------------

	public void setChrono_StartTime (Instant instant) {
	  mChrono_StartTime = instant;
	}

	public void setChrono_StartTime_Now () {
		mChrono_StartTime = Instant.now();
	}

	public Instant getChrono_StartTime () {
		return mChrono_StartTime;
	}



	//--------------------------------------------------------------
	// METHODS
	//--------------------------------------------------------------

	@Override
	public int hashCode () {
		// Uses the same single field as equals, so equal objects always get equal hashes.
		int hash = 237 + Objects.hashCode(this.mChrono_StartTime);
		return hash;
	}

	@Override
	public boolean equals (Object obj) {
		if (this == obj) {
			return true;
		}
		if (obj == null) {
			return false;
		}
		// The exact class comparison means an instance of a subclass never equals a plain Timing.
		if (getClass() != obj.getClass()) {
			return false;
		}
		final Timing other = (Timing) obj;
		return Objects.equals(this.mChrono_StartTime, other.mChrono_StartTime);
	}

	//--------------------------------------------------------------
	// UTILITIES
	//--------------------------------------------------------------

	public static Duration getDuration_Between (Instant instant1, Instant instant2) {
		return Duration.between(instant1, instant2);
	}

	public static Duration getDuration_FromApplicationStart() {
		// Measured from when sApplication_StartTime was set during class initialization, which may
		// be later than process start.
		return Timing.getDuration_Between(Timing.sApplication_StartTime, Instant.now());
	}

	public Duration getDuration_FromChronoStart() {
		return Timing.getDuration_Between(mChrono_StartTime, Instant.now());
	}

	//split a duration in milliseconds into years, months, days, hours, minutes, seconds and milliseconds
	public static Hashtable<TimeUnitX, Long> milliseconds_to_time (long time_in_millisecond) {

		long	years,
				months,
				days,
				hours,
				minutes,
				seconds,
				milliseconds;

		long remainder_milliseconds = time_in_millisecond;

		// ChronoUnit.YEARS lasts 365.2425 days (31556952000 ms) and MONTHS a twelfth of that,
		// matching toMillis. For example, 90061001 ms gives 0 years, 0 months, 1 day, 1 hour, 1
		// minute, 1 second and 1 ms. Because Java division truncates toward zero, a negative input
		// yields parts that are zero or negative.
		years = (remainder_milliseconds / ChronoUnit.YEARS.getDuration().toMillis());
		remainder_milliseconds %= ChronoUnit.YEARS.getDuration().toMillis();

		months = (remainder_milliseconds / ChronoUnit.MONTHS.getDuration().toMillis());
		remainder_milliseconds %= ChronoUnit.MONTHS.getDuration().toMillis();

		// Days are fixed 24-hour spans, since no calendar or time zone is involved.
		days = (remainder_milliseconds / ((long) 86400000));
		remainder_milliseconds %= ((long) 86400000);

		hours = (remainder_milliseconds / ((long) 3600000));
		remainder_milliseconds %= ((long) 3600000);

		minutes = (remainder_milliseconds / ((long) 60000));
		remainder_milliseconds %= ((long) 60000);

		seconds = (remainder_milliseconds / ((long) 1000));
		remainder_milliseconds %= ((long) 1000);

		milliseconds = remainder_milliseconds;

		// All seven keys are always present, even when their value is zero.
		Hashtable<TimeUnitX, Long> map = new Hashtable();
		map.put(TimeUnitX.YEARS, years);
		map.put(TimeUnitX.MONTHS, months);
		map.put(TimeUnitX.DAYS, days);
		map.put(TimeUnitX.HOURS, hours);
		map.put(TimeUnitX.MINUTES, minutes);
		map.put(TimeUnitX.SECONDS, seconds);
		map.put(TimeUnitX.MILLISECONDS, milliseconds);

		return map;
	}

	//----------------------------------------------------------------------
	// DURATION ROUNDING
	//----------------------------------------------------------------------

	//everything in milliseconds
	public static long roundDuration (long input_ms, long unitValue, TimeUnitX unit) {

		// Guards the later division, because a zero step would make unit.toMillis(unitValue) zero.
		if (unitValue==0) {
			return 0;
		}

		// Rounds half up by adding half a step before the integer division. With unitValue 1 and
		// SECONDS the step is 1000, so 1499 becomes 1999 / 1000 = 1 unit (1000 ms), while 1500
		// becomes 2 units (2000 ms).
		long sum = (input_ms + unit.toMillis(unitValue)/2);
		long numberOfUnits = (sum / unit.toMillis(unitValue));
		return unit.toMillis(numberOfUnits * unitValue);
	}

	//everything in milliseconds
	public static Duration roundDuration (Duration input, long unitValue, TimeUnitX unit) {
		return Duration.ofMillis(roundDuration(input.toMillis(), unitValue, unit));
	}

	//everything in milliseconds
	public static Instant roundDuration (Instant instantFromEpoch, long unitValue, TimeUnitX unit) {
		// Rounding works on milliseconds since the epoch, so DAYS rounds to UTC midnight, not to
		// local midnight.
		return Instant.ofEpochMilli(roundDuration(instantFromEpoch.toEpochMilli(), unitValue, unit));
	}

	//everything in milliseconds
	public static java.util.Date roundDuration (java.util.Date date, long unitValue, TimeUnitX unit) {
		// The Date goes through Instant and back, so it follows the same epoch-based rounding.
		return java.util.Date.from(roundDuration(date.toInstant(), unitValue, unit));
	}

}
