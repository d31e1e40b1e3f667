package com.talvetro.devices.arduino.sram;

import com.talvetro.devices.arduino.ArduinoDevice;

public class Arduino_SramMonitor {

    public Arduino_SramMonitor(ArduinoDevice device){
        mArduinoDevice = device;
    }
    /**
     * Summary
     * Sets the starting address of the SRAM.
     * @param start The starting address.
     */
    public void setStart(int start) {
        mStart = start;
    }
    /**
     * Summary
     * Sets the ending address of the SRAM.
     * @param end The ending address.
     */
    public void setEnd(int end) {
        mEnd = end;
    }
    /**
     * Summary
     * Sets where the __DATA section of the SRAM starts.
     * @param mSRAM_DataStart The starting address of the data section.
     */
    public void setDataStart(int mSRAM_DataStart) {
        mDataStart = mSRAM_DataStart;
    }
    /**
     * Summary
     * Sets where the __DATA section of the SRAM ends.
     * @param mSRAM_DataEnd The ending address of the data section.
     */
    public void setDataEnd(int mSRAM_DataEnd) {
        mDataEnd = mSRAM_DataEnd;
    }
    /**
     * Summary
     * Sets where the __BSS section of the SRAM starts.
     * @param mSRAM_BssStart The starting address of the bss section.
     */
    public void setBssStart(int mSRAM_BssStart) {
        mBssStart = mSRAM_BssStart;
    }
    /**
     * Summary
     * Sets where the __BSS section of the SRAM ends.
     * @param mSRAM_BssEnd The ending address of the bss section.
     */
    public void setBssEnd(int mSRAM_BssEnd) {
        mBssEnd = mSRAM_BssEnd;
    }
    /**
     * Summary
     * Sets where the __HEAP section of the SRAM starts.
     * @param mSRAM_HeapStart The starting address of the heap.
     */
    public void setHeapStart(int mSRAM_HeapStart){
        mHeapStart = mSRAM_HeapStart;
    }
    /**
     * Summary
     * Sets where the __HEAP section of the SRAM ends. 0 if not specified.
     * @param mSRAM_HeapEnd The ending address of the heap.
     */
    public void setHeapEnd(int mSRAM_HeapEnd){
        mHeapEnd = mSRAM_HeapEnd;
    }
    /**
     * Summary
     * Sets where the malloc free list section of the SRAM starts.
     * @param mSRAM_MallocHeapStart The starting address of the malloc heap.
     */
    public void setMallocHeapStart(int mSRAM_MallocHeapStart){
        mMallocHeapStart = mSRAM_MallocHeapStart;
    }
    /**
     * Summary
     * Sets where the malloc free list section of the SRAM ends. 0 if not specified.
     * @param mSRAM_MallocHeapEnd The ending address of the malloc heap.
     */
    public void setMallocHeapEnd(int mSRAM_MallocHeapEnd){
        mMallocHeapEnd = mSRAM_MallocHeapEnd;
    }
    /**
     * Summary
     * Sets SRAM MallocMargin, this is the margin between dynamically allocated objects from __malloc_heap_start towards __malloc_heap_end;
     * @param mSRAM_MallocMargin The malloc margin.
     */
    public void setMallocMargin(int mSRAM_MallocMargin) {
        mMallocMargin = mSRAM_MallocMargin;
    }
    /**
     * Summary
     * Sets the heap break value of this SRAM.
     * @param probe The probe to set the heap break value to.
     * @param mSRAM_HeapBreakValue The heap break value of the SRAM.
     */
    public void setHeapBreakValue(int probe, int mSRAM_HeapBreakValue){
        if (probe >= 0 && probe < heapBreakValues.length)
            heapBreakValues[probe] = mSRAM_HeapBreakValue;
    }
    /**
     * Summary
     * Sets the stack pointer value of this SRAM.
     * @param probe The probe to set the stack pointer value to.
     * @param mSRAM_StackPointer The stack pointer value of the SRAM.
     */
    public void setStackPointer(int probe, int mSRAM_StackPointer){
        if (probe >= 0 && probe < stackPointers.length)
            stackPointers[probe] = mSRAM_StackPointer;
    }
    /**
     * Summary
     * Sets the value of how much free RAM is available at this time.
     * @param probe The probe to set the free RAM value to.
     * @param mSRAM_FreeRAM The free RAM value of the SRAM.
     */
    public void setFreeRAM(int probe, int mSRAM_FreeRAM){
        if (probe >= 0 && probe < freeRAMValues.length)
            freeRAMValues[probe] = mSRAM_FreeRAM;
    }
    /**
     * Summary
     * Uses the currently set Stackpointer and HeapBreak addresses to calculate how much free RAM there is.
     * If no heap break value is set, this number will be STACK_POINTER - HEAP_START.
     */
    public void calculate_FreeRAM(int probe){
        freeRAMValues[probe] = heapBreakValues[probe] == 0 ? 
                               stackPointers[probe] - mHeapStart : 
                               stackPointers[probe] - heapBreakValues[probe];
    }
    /**
     * Summary
     * Gets the starting address of the SRAM.
     * @return The starting address of the SRAM.
     */
    public int getStart() {
        return mStart;
    }
    /**
     * Summary
     * Gets the ending address of the SRAM.
     * @return The ending address of the SRAM.
     */
    public int getEnd() {
        return mEnd;
    }
    /**
     * Summary
     * Gets where the __DATA section of the SRAM starts.
     * @return Where the __DATA section of the SRAM starts.
     */
    public int getDataStart() {
        return mDataStart;
    }
    /**
     * Summary
     * Gets where the __DATA section of the SRAM ends.
     * @return Where the __DATA section of the SRAM ends.
     */
    public int getDataEnd() {
        return mDataEnd;
    }
    /**
     * Summary
     * Gets where the __BSS section of the SRAM starts.
     * @return Where the __BSS section of the SRAM starts.
     */
    public int getBssStart() {
        return mBssStart;
    }
    /**
     * Summary
     * Gets where the __BSS section of the SRAM ends.
     * @return Where the __BSS section of the SRAM ends.
     */
    public int getBssEnd() {
        return mBssEnd;
    }
    /**
     * Summary
     * Gets where the __HEAP section of the SRAM starts.
     * @return Where the __HEAP section of the SRAM starts.
     */
    public int getHeapStart() {
        return mHeapStart;
    }
    /**
     * Summary
     * Gets where the __HEAP section of the SRAM ends. 0 if not specified.
     * @return Where the __HEAP section of the SRAM ends.
     */
    public int getHeapEnd() {
        return mHeapEnd;
    }
    /**
     * Summary
     * Gets where the malloc free list section of the SRAM starts.
     * @return Where the malloc free list section of the SRAM starts.
     */
    public int getMallocHeapStart() {
        return mMallocHeapStart;
    }
    /**
     * Summary
     * Gets where the malloc free list section of the SRAM ends. 0 if not specified.
     * @return Where the malloc free list section of the SRAM ends.
     */
    public int getMallocHeapEnd(){
        return mMallocHeapEnd;
    }
    /**
     * Summary
     * Gets SRAM MallocMargin, this is the margin between dynamically allocated objects from __malloc_heap_start towards __malloc_heap_end;
     * @return The SRAM malloc margin.
     */
    public int getMallocMargin() {
        return mMallocMargin;
    }
    /**
     * Summary
     * Gets the heap break value of this SRAM.
     * @param probe The probe to check for the heap break value.
     * @return The heap break value of this SRAM.
     */
    public int getHeapBreakValue(int probe){
        if (probe >= 0 && probe < heapBreakValues.length)
            return heapBreakValues[probe];
        return heapBreakValues[0];
    }
    /**
     * Summary
     * Gets the stack pointer value of this SRAM.
     * @param probe The probe to check for the stack pointer value.
     * @return The stack pointer value of this SRAM.
     */    
    public int getStackPointer(int probe){
        if (probe >= 0 && probe < stackPointers.length)
            return stackPointers[probe];
        return stackPointers[0];
    }
    /**
     * Summary
     * Gets how much free RAM there is.
     * @param probe The probe to check for the free RAM value.
     */
    public int getFreeRAM(int probe){
        if (probe >= 0 && probe < freeRAMValues.length)
            return freeRAMValues[probe];
        return freeRAMValues[0];
    }

    private ArduinoDevice mArduinoDevice;

    // Default SRAM layout
    public static final int
            sStart = 0x100,
            sEnd = 0x20FF,

            sDataStart = 0x100,
            sDataEnd = 0x4E8,
        
            sBssStart = 0x4E8,
            sBssEnd = 0x8D0,
            sHeapStart = 0x8D0,
            sHeapEnd = 0x0,
            sHeapBreakValue = 0x10A0,

            sFreeRAM = 0xBB8,
            sStackPointer = 0x1C58,

            sMallocHeapStart = 0x8D0,
            sMallocHeapEnd = 0x0,
            sMallocMargin = 0x80;

    private int mStart = sStart,
        mEnd = sEnd,
            
        mDataStart = sDataStart,
        mDataEnd = sDataEnd,
        
        mBssStart = sBssStart,
        mBssEnd = sBssEnd,
        mHeapStart = sHeapStart,
        mHeapEnd = sHeapEnd,
        
        mMallocHeapStart = sMallocHeapStart,
        mMallocHeapEnd = sMallocHeapEnd,
        mMallocMargin = sMallocMargin;

    // Per-probe values; index 0 holds the defaults.
    private int[]   heapBreakValues = {sHeapBreakValue,0,0},
                    stackPointers = {sStackPointer,0,0},
                    freeRAMValues = {sFreeRAM,0,0};
}
