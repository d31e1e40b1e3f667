package com.talvetro.filters;

import java.util.ArrayList;

public class DataFilter_RollingShrinker
{
	private int size;
	private int quantityToRemove;
	private int removedCount;
	private int removalPeriod;
	private final boolean removeExactQty;
	private final boolean resetPeriodSubCounterOnNewPass;
	private ArrayList<Boolean> mask;
	private int startIndex;
	
	public DataFilter_RollingShrinker(int size, int qtyToRemove, boolean removeExactQty, boolean resetPeriodSubCounterOnNewPass) 
	{
		this.removedCount = 0;
		this.mask = new ArrayList<Boolean>();
		this.startIndex = 0;
		
		if(size <= 0)
			size = 1;

		this.size = size;
		this.quantityToRemove = qtyToRemove;
		this.removalPeriod = (qtyToRemove != 0) ? size/qtyToRemove : size;
		this.removeExactQty = removeExactQty;
		this.resetPeriodSubCounterOnNewPass = resetPeriodSubCounterOnNewPass;
		rebuildMask();
	}

	public ArrayList<Boolean> getMask()
	{
		return mask;
	}
	
	public int getStartIndex()
	{
		return startIndex;
	}
	
	private void rebuildMask() 
	{
		startIndex = 0;

		// Array mask: 't' values are to be saved and used in calculations and 'f' values are to be ignored
		if(quantityToRemove < size)
		{
			// Start with all true, set to false those to be removed
			mask.clear();
			for(int i=0; i<size; i++)
			{
				mask.add(true);
			}
			
			// Initialize counters
			removedCount = 0;

			// Procedure: Generate full mask
			// Rationale: Create mask using the defined removal period (with a counter)
			// The full mask is always created before applying the mask to the internal data array or to the external custom array
			boolean br = false;
			int subCounter_period = 0;

			// What: Outer loop to remove 'quantityToRemove' quantity of values
			// Why: Because the loop could remove more values than desired
			// How: Starts at 0 and increments every time, before the inner loop
			while (removedCount < quantityToRemove)
			{
				int removedBeforePass = removedCount;
				br = false;
				subCounter_period = 0;

				// What: Inner loop to mask all the values
				// why: Every value may be false or true (one cycle only)
				// How: Starts at 0 and increments every time (small cycle)
				for(int i=0; i<size; i++)
				{
					// What: Reset the subCounter after completing the whole data set (only applies if the counter in the outer loop is less than the number of values to remove)
					// Why: The mask will start at the beginning and it will split the cycle in the middle of the mask (if not reset)
					// How: Resets the counter, checks if the remaining values to complete the data set should be checked or aborted (if aborted, will ignore the last remaining values)
					if(i == 0 && resetPeriodSubCounterOnNewPass == true)
					{
						subCounter_period = 0;
	
						// What: Escape that occurs when reaching the end of the data array but has not finished the last cycle (period)
						// Why: When the array is reset before getting to the end, it can begin at another point in an endless loop, causing infinite true's or false's
						// How: If there isn't enough room to complete the whole period (when restarting from 0), then it will break, leaving the remaining elements 'true'
						if((size-removedCount) < removalPeriod)
						{
							break;
						}
					}
	
					// What: Iterate through the values of the mask until finding a 'true' value and then increment its subCounter
					// Why: To iterate to the next value in the mask and detect if a value should be changed to false or not
					// How: Checks if there is a 'true' value in the current element from the mask then increments its subCounter
					if(mask.get(i) == true)
					{
						// What: Check subCounter
						// why: To check if the period is completed, so it can set the flag to 'false' (meaning that that value will be ignored)
						// How: Compare subCounter with selected period, if it doesn't match then it increments the local counter
						if(subCounter_period <= removalPeriod)
						{
							// What: Increment subCounter
							// Why: Local counter
							// How: Counts from 0 to selected period (due to the previous 'if')
							subCounter_period++;
						}
						else
						{
							// What: Set flags and counters
							// Why: subCounter matches selected period, set flag to false (value ignored)
							// How: Reset counter (starts everything over), increments a removed values counter, set array flag to false (value ignored)
							subCounter_period = 0;
							mask.set(i, false);
							removedCount++;
							// Exception - What: By default, 'removedCount' will always add 1 unit per run and if it gets to the wanted quantity it will stop
							// But, it can exceed the 'desired number of values to remove' for a unit of one which may be not preferred and so this
							// flag indicates that when the desired number of deletions is occurring in the middle of the array, the mask should stop
							// That would make the following mask /ttf/, instead of the usual /tft/ for a desired number of 1
							if(removedCount == quantityToRemove && removeExactQty == true)
							{
								br = true;
								break;
							}
						}
					}
				}

				if(br == true)
					break;

				// With the subCounter reset on every pass, a pass that removes nothing would repeat identically
				if(resetPeriodSubCounterOnNewPass == true && removedCount == removedBeforePass)
					break;
			}
		}
		else
		{
			// Edge case - Rapid shrinking (desired number of deletions is equal to (or greater than) the size of the array)
			// Start with all false
			mask.clear();
			for(int i=0; i<size; i++)
			{
				mask.add(false);
			}
			// Special case for the rapid shrinking, the variable must not exceed its maximum value
			removedCount = size;
		}
	}

	private void reconfigure(int size, int qtyToRemove)
	{
		this.size = size;
		quantityToRemove = qtyToRemove;
		removalPeriod = (qtyToRemove != 0) ? size/qtyToRemove : size;
		rebuildMask();
	}

	public void updateMask(int size, int qtyToRemove, boolean rollOver, int rollOverRange)
	{
		if(size <= 0)
			size = 1;

		if(rollOver)
		{
			if((this.size == size) && (this.quantityToRemove == qtyToRemove) ||
					(((this.size - size) == 1) && ((quantityToRemove - qtyToRemove) == 1)) ||
					(((this.size - size) == 2) && ((quantityToRemove - qtyToRemove) == 2)))
			{
				// When the number of additional stored values and the ignored number is the same (no effect on the mask), do nothing
				
				// Escape if rolling range is out of bounds
				if(rollOverRange >= this.size)
				{
					reconfigure(size, qtyToRemove);
					return;
				}
				
				// Pre-Maintenance (1) - If rollOverRange is a positive number (Roll to the left)
				if(rollOverRange > 0)
				{
					// Create temp array to store the rolling range elements (e.g.: 0, 1) and store the rolling range elements
					boolean[] rangeRollOver = new boolean[rollOverRange];
					for(int i=0; i<rollOverRange; i++)
					{
						rangeRollOver[i] = mask.get(i);
					}

					// Roll to the left, shift elements from higher range, store the rolling range elements (outside rotation range)
					// The previous helper array will be used in the higher range
					// The array needs to be reversed when rotating from 1 position (example: shift [0 1 2] to [2 1 0]) to order
					// the elements as [1 2 0] using the previous helper array to live outside of the rotation cycle (stored at the top range)
					for(int i=0; i<this.size; i++)
					{
						if(i < (this.size-rollOverRange))
						{
							mask.set(i, mask.get(i+rollOverRange));
						}
						else
						{
							mask.set(i, rangeRollOver[i-this.size+rollOverRange]);
						}
					}
					
					// Post-Maintenance (1)
					startIndex -= rollOverRange;
					if(startIndex < 0)
					{
						startIndex += this.size;
					}
				}
				// Pre-Maintenance (2) - If rollOverRange is a negative number (Roll to the right)
				else if(rollOverRange < 0)
				{
					// Force the rolling range to be a positive number for calculations to store the values
					rollOverRange = -rollOverRange;
					
					// Create temp array to store the rolling range elements (e.g.: n-1, n) and store the rolling range elements
					boolean[] rangeRollOver = new boolean[rollOverRange];
					for(int i=0; i<rollOverRange; i++)
					{
						rangeRollOver[i] = mask.get(this.size-rollOverRange+i);
					}

					// Roll to the right, shift elements from lower range, store the rolling range elements (outside rotation range)
					for(int i=(this.size-1); i>=0; i--)
					{
						if(i >= rollOverRange)
						{
							mask.set(i, mask.get(i-rollOverRange));
						}
						else
						{
							mask.set(i, rangeRollOver[i]);
						}
					}
					
					// Post-Maintenance (2) - Change start index according to the rotation range 
					startIndex += rollOverRange;
					if(startIndex >= this.size)
					{
						startIndex -= this.size;
					}
				}
			}
			else
			{
				reconfigure(size, qtyToRemove);
			}
		}
		else
		{
			reconfigure(size, qtyToRemove);
		}
	}
}
