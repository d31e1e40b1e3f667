/*
 * Draws an Arduino SRAM map as vertical bands (stack, free RAM, optional malloc margin, heap,
 * .bss, .data) from RAMEND at the top to RAMSTART at the bottom, with addresses on the left,
 * boundary names on the right and three free-RAM probe readings in a side panel. prepareDisplay
 * copies addresses and readings from the device's SRAM manager into fields, and defineDisplay
 * turns those fields into text and pixel layout. computeLayout maps addresses to y positions,
 * either to true scale or in equal 100-pixel steps, and refreshDiagram or a partial update places
 * panels and labels at them. The _previous fields let routine updates skip unchanged data.
 */
package com.talvetro.devices.arduino.sram;

import com.talvetro.application.GUI_Configuration;
import com.talvetro.devices.Device_AbstractPanel;
import com.talvetro.devices.arduino.ArduinoDevice;
import com.talvetro.mvc.BasisPanel;

import java.awt.Dimension;
import java.util.ArrayList;

import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPanel;

import org.netbeans.lib.awtextra.AbsoluteConstraints;

/**
 * Holds address fields read from the device, pixel positions derived from them, and the Swing
 * components that show both. Every method reads these fields and writes components, driven from
 * the constructor, the display hooks and the three control listeners.
 */
public class ArduinoSram_Panel extends Device_AbstractPanel
{
    
    // Project variables
    private int     mStart              = 0x0100;
    private int     mEnd                = 0x20FF;
    private int     mDataStart          = 0x0100;
    private int     mDataEnd            = 0x04E8;
    /**
     * mBssStart and mHeapStart are the boundaries the diagram draws. .bss is sized as mHeapStart -
     * mBssStart and .data as mBssStart - mStart, so with these initial values each is 0x03E8 =
     * 1000 bytes.
     */
    private int     mBssStart           = 0x04E8;
    private int     mBssEnd             = 0x08D0;
    private int     mHeapStart          = 0x08D0;
    private int     mHeapEnd            = 0;
    private int     mMallocHeapStart    = 0x08D0;
    private int     mMallocHeapEnd      = 0;
    /**
     * Byte count, 0x80 = 128 here. In true-scale mode its pixel height is derived from it, and its
     * value is printed in the margin band.
     */
    private int     mMallocMargin       = 0x80;
    /**
     * The heap break value and the stack pointer change while the program runs and are read again
     * on every prepareDisplay for the selected probe. A value of 0 is treated throughout as heap
     * start (empty heap) and as RAMEND (empty stack). The _previous copies start at -1, so the
     * first values read count as changed unless they are -1 themselves.
     */
    private int     mHeapBreakValue     = 0x10A0;
    private int     mHeapBreakValue_previous = -1;
    private int     mStackPointer       = 0x1C58;
    private int     mStackPointer_previous = -1;
    
    // Arduino variables
    private int     mFreeRAM_0              = 3000;
    private int     mFreeRAM_0_previous     = -1;
    private int     mFreeRAM_1              = 3000;
    private int     mFreeRAM_1_previous     = -1;
    private int     mFreeRAM_2              = 3000;
    private int     mFreeRAM_2_previous     = -1;
    
    // Graphical parameters
    private final int mDiagram_height;
    /**
     * By default the bands have equal height and the malloc margin band is not drawn.
     */
    private boolean mDiagramTrueScale_isEnabled = false;
    private boolean mMallocMargin_isShown       = false;
    /**
     * Free RAM of the selected probe, copied from one of mFreeRAM_0..2 in prepareDisplay. It is
     * printed in the free RAM band, and the diagram is only shown when it is above zero.
     */
    private int     mFreeRAM                    = 3000;
    /**
     * Section positions are y offsets inside jPanel_Section, ordered top to bottom from RAMEND (0)
     * to RAMSTART. Label positions start equal to them and are then pushed down where labels would
     * overlap, so band sizes are taken from the section positions, never from the label ones.
     */
    private int		mPosition_0_Section_End;
    private int     mPosition_1_Section_SP;
    private int     mPosition_2_Section_BreakValue;
    private int     mPosition_3_Section_MallocMargin;
    private int     mPosition_4_Section_HeapStart;
    private int     mPosition_5_Section_BssStart;
    private int     mPosition_6_Section_Start;
    private int		mPosition_0_Label_End;
    private int     mPosition_1_Label_SP;
    private int     mPosition_2_Label_BreakValue;
    private int     mPosition_4_Label_HeapStart;
    private int     mPosition_5_Label_BssStart;
    private int     mPosition_6_Label_Start;
    /**
     * Pixel height of each band, the difference between two consecutive section positions.
     * computeLayout sets them and the redraw code applies them as preferred heights.
     */
    private int     mSize_Stack;
    private int     mSize_FreeRAM;
    private int     mSize_MallocMargin;
    private int     mSize_Heap;
    private int     mSize_Bss;
    private int     mSize_Data;
    
    // FreeRAM parameters
    private int mProbe              = 0;
    
    // Precise layout parameters
    private double scale            = 0;
    private double offset           = 0;
    
    // Panel components
    private JCheckBox jCheckBox_enableTrueScale;
    private JCheckBox jCheckBox_showMallocMargin;
    private JComboBox<String> jComboBox_selectProbe;
    private JLabel jLabel_Address_BreakValue;
    private JLabel jLabel_Address_BssStart;
    private JLabel jLabel_Address_HeapStart;
    private JLabel jLabel_Address_RAMEND;
    private JLabel jLabel_Address_RAMSTART;
    private JLabel jLabel_Address_SP;
    private JLabel jLabel_FreeRAM0;
    private JLabel jLabel_FreeRAM1;
    private JLabel jLabel_FreeRAM2;
    private JLabel jLabel_FreeRAM_measurement0;
    private JLabel jLabel_FreeRAM_measurement1;
    private JLabel jLabel_FreeRAM_measurement2;
    private JLabel jLabel_Label_BreakValue;
    private JLabel jLabel_Label_RAMEND;
    private JLabel jLabel_Label_RAMSTART;
    private JLabel jLabel_Label_SP;
    private JLabel jLabel_Label_Total;
    private JLabel jLabel_Section_Bss;
    private JLabel jLabel_Section_Bss_fill;
    private JLabel jLabel_Section_Bss_size;
    private JLabel jLabel_Section_Data;
    private JLabel jLabel_Section_Data_fill;
    private JLabel jLabel_Section_Data_size;
    private JLabel jLabel_Section_FreeRAM;
    private JLabel jLabel_Section_FreeRAM_fill;
    private JLabel jLabel_Section_FreeRAM_size;
    private JLabel jLabel_Section_Heap;
    private JLabel jLabel_Section_Heap_fill;
    private JLabel jLabel_Section_Heap_size;
    private JLabel jLabel_Section_MallocMargin;
    private JLabel jLabel_Section_MallocMargin_fill;
    private JLabel jLabel_Section_MallocMargin_size;
    private JLabel jLabel_Section_Stack;
    private JLabel jLabel_Section_Stack_fill;
    private JLabel jLabel_Section_Stack_size;
    protected javax.swing.JLabel jLabel_Title;
    protected javax.swing.JLabel jLabel_Title1;
    private JPanel jPanel_Addresses;
    /**
     * Groups the address column, section column, boundary-name column and total label. Hiding it
     * leaves the checkboxes, probe selector and side panel on screen.
     */
    private JPanel jPanel_Diagram;
    private JPanel jPanel_FreeRAM;
    private JPanel jPanel_Labels;
    private JPanel jPanel_Left;
    private JPanel jPanel_Right;
    private JPanel jPanel_SRAMSections;
    private JPanel jPanel_Section;
    private JPanel jPanel_Section_Bss;
    private JPanel jPanel_Section_Data;
    private JPanel jPanel_Section_FreeRAM;
    private JPanel jPanel_Section_Heap;
    private JPanel jPanel_Section_MallocMargin;
    private JPanel jPanel_Section_Stack;
    private javax.swing.JSeparator jSeparator1;
    

    
    // Constructor
    public ArduinoSram_Panel() 
    {
        // Script automatically generated by Netbeans
        initComponents();
        
        // Additional graphical settings
        mDiagram_height = jPanel_Section.getPreferredSize().height;
        // initComponents must run first because mDiagram_height is read from jPanel_Section's
        // preferred size. refreshDiagram then lays out every label and band from the initial field
        // values, so the panel has a consistent layout before any device is read.
        refreshDiagram();
        
        setDiagramVisible(false);
        // NOTE : The diagram is displayed if the communication is established and if freeRAM>0
        // see the defineDisplay method
        
    }
    

    
    
    
    
    // =========================================================================
    // GETTER AND SETTER
    public void setDiagramTrueScale_isEnabled(boolean isEnabled){this.mDiagramTrueScale_isEnabled=isEnabled;}
    /**
     * Both setters only store a flag, and nothing is redrawn until refreshDiagram runs, which the
     * checkbox listeners call straight after. On PROJECT_UPDATED, defineDisplay copies the stored
     * flags back into the checkboxes.
     */
    public void setHeapMargin_isShown(boolean isShown){this.mMallocMargin_isShown=isShown;}
    public boolean getDiagramTrueScale_isEnabled(){return this.mDiagramTrueScale_isEnabled;}
    public boolean getHeapMargin_isShown(){return this.mMallocMargin_isShown;}    
    /**
     * Derives every y position and band height from the address fields and the two flags. With
     * true scale the address range maps linearly so RAMEND lands at 0 and RAMSTART at
     * mDiagram_height; otherwise each boundary gets a fixed 100-pixel step. It is the only writer
     * of the position and size fields, so it must run after any address or flag change and before
     * components are placed.
     */
    private void computeLayout()
    {
        // BASIC LAYOUT of the diagram
        
        // True scale position and size computation
        if (mDiagramTrueScale_isEnabled)
        {
            // Scale parameters
            this.scale=(double)mDiagram_height/(double)(mStart-mEnd);
            // offset is chosen so that addressToPosition(mEnd) = 0 and addressToPosition(mStart) =
            // scale * (mStart - mEnd) = mDiagram_height. With height 500, mStart 256 and mEnd
            // 8447, scale = 500 / -8191 ≈ -0.06104 and offset ≈ 515.63.
            this.offset=-this.scale*(double)(mEnd);

            // Section position
            mPosition_0_Section_End=    addressToPosition(mEnd);
            // A stack pointer of 0 is drawn at RAMEND, giving an empty stack band, and a break
            // value of 0 is drawn at heap start, giving an empty heap band. Continuing the
            // example, SP 0x1C58 maps to 73, break 0x10A0 to 256, heap start 0x08D0 to 378, .bss
            // start 0x04E8 to 439 and RAMSTART to 500.
            mPosition_1_Section_SP=     addressToPosition(mStackPointer==0? mEnd : mStackPointer);
            mPosition_2_Section_BreakValue= addressToPosition(mHeapBreakValue==0? mHeapStart : mHeapBreakValue);
            mPosition_4_Section_HeapStart=  addressToPosition(mHeapStart);
            mPosition_5_Section_BssStart=   addressToPosition(mBssStart);
            mPosition_6_Section_Start=      addressToPosition(mStart);
        }
        // Equal size position and size computation
        else
        {
            // Equal mode ignores the addresses: boundaries sit every 100 pixels, so five bands of
            // 100 fill the 500-pixel column whatever the real sizes are.
            mPosition_0_Section_End=        0;
            mPosition_1_Section_SP=         100;
            mPosition_2_Section_BreakValue= 200;
            mPosition_4_Section_HeapStart=  300;
            mPosition_5_Section_BssStart=   400;
            mPosition_6_Section_Start=      500;
        }
        
        // Labels position
        mPosition_0_Label_End=              mPosition_0_Section_End;
        mPosition_1_Label_SP=               mPosition_1_Section_SP;
        mPosition_2_Label_BreakValue=       mPosition_2_Section_BreakValue;
        mPosition_4_Label_HeapStart=        mPosition_4_Section_HeapStart;
        mPosition_5_Label_BssStart=         mPosition_5_Section_BssStart;
        mPosition_6_Label_Start=            mPosition_6_Section_Start;
        
        // --- Set label position ---
        int temp[]=new int[6];
        temp[0]=mPosition_0_Label_End;
        temp[1]=mPosition_1_Label_SP;
        temp[2]=mPosition_2_Label_BreakValue;
        temp[3]=mPosition_4_Label_HeapStart;
        temp[4]=mPosition_5_Label_BssStart;
        temp[5]=mPosition_6_Label_Start;
        // Label position with overlap prevention
        for (int i=0; i<temp.length-1; i++)
        {
            // Each label is pushed down until it sits at least one label height (the 12-pixel
            // preferred height of the address labels) below the one above. The pushed value is
            // used in the next comparison, so the shift cascades. Example: SP at RAMEND gives 0
            // and 0, deltaSize is -12 and the SP label moves to 12; a break value at 5 would then
            // move to 24. Labels already 12 or more apart are left as they are.
            int deltaTemp=temp[i+1]-temp[i];
            int deltaSize=deltaTemp-jLabel_Address_RAMSTART.getPreferredSize().height;
            if (deltaSize<0)
            {
                temp[i+1]=temp[i+1]-deltaSize;
            }
        }
        // Returning new positions
        mPosition_0_Label_End=temp[0];
        mPosition_1_Label_SP=temp[1];
        mPosition_2_Label_BreakValue=temp[2];
        mPosition_4_Label_HeapStart=temp[3];
        mPosition_5_Label_BssStart=temp[4];
        mPosition_6_Label_Start=temp[5];
        // --- End of set label position ---
        
        // Sections size
        mSize_Stack=mPosition_1_Section_SP-mPosition_0_Section_End;
        mSize_FreeRAM=mPosition_2_Section_BreakValue-mPosition_1_Section_SP;
        mSize_Heap=mPosition_4_Section_HeapStart-mPosition_2_Section_BreakValue;
        mSize_Bss=mPosition_5_Section_BssStart-mPosition_4_Section_HeapStart;
        // The malloc margin that follows sits 5 pixels above the break-value boundary and is kept
        // within the free RAM band. In true scale, 128 bytes become round(128 * 0.06104) = 8
        // pixels placed at 256 - 5 - 8 = 243. It is placed at the SP boundary instead if it would
        // rise above it, and its height is capped at mSize_FreeRAM. In equal mode it is 20 pixels
        // placed at 200 - 5 - 20 = 175.
        mSize_Data=mPosition_6_Section_Start-mPosition_5_Section_BssStart;
        
        // Malloc margin size and position (has to be after FreeRAM section size)
        if (mDiagramTrueScale_isEnabled)
        {
            // Set mPosition_MallocMargin
            mPosition_3_Section_MallocMargin= mPosition_2_Section_BreakValue-5-sizeToPixels(mMallocMargin)>mPosition_1_Section_SP?
                                                mPosition_2_Section_BreakValue-5-sizeToPixels(mMallocMargin) : mPosition_1_Section_SP;
            // Set mSize_MallocMargin
            mSize_MallocMargin= sizeToPixels(mMallocMargin)>mSize_FreeRAM? mSize_FreeRAM : sizeToPixels(mMallocMargin);
        }
        else
        {
            // Set mSize_MallocMargin
            mSize_MallocMargin=                     20; // default value
            // Set mPosition_MallocMargin
            mPosition_3_Section_MallocMargin=       (int)(mPosition_2_Section_BreakValue-5-mSize_MallocMargin);
        }
    }
    /**
     * Full redraw: writes every address and size label, recomputes the layout and rebuilds all
     * three AbsoluteLayout containers from scratch. It runs for construction, project loading, a
     * new connection and checkbox changes. The routine path in defineDisplay repeats only the
     * parts that depend on the stack pointer and break value.
     */
    private void refreshDiagram()
    {
        // ARDUINO ADDRESSES
        jLabel_Address_RAMEND.setText(formatAddress(mEnd));
        // The same zero substitutions as computeLayout keep the printed addresses in line with
        // where the boundaries are drawn.
        jLabel_Address_SP.setText(formatAddress(mStackPointer==0? mEnd : mStackPointer));
        jLabel_Address_BreakValue.setText(formatAddress(mHeapBreakValue==0? mHeapStart : mHeapBreakValue));
        jLabel_Address_HeapStart.setText(formatAddress(mHeapStart));
        jLabel_Address_BssStart.setText(formatAddress(mBssStart));
        jLabel_Address_RAMSTART.setText(formatAddress(mStart));
        
        // DIAGRAM SECTION SIZES
        jLabel_Section_Stack_size.setText(Integer.toString(mEnd-mStackPointer));
        jLabel_Section_FreeRAM_size.setText(Integer.toString(mFreeRAM));
        jLabel_Section_MallocMargin_size.setText(Integer.toString(mMallocMargin));
        jLabel_Section_Heap_size.setText(Integer.toString((mHeapBreakValue==0? mHeapStart : mHeapBreakValue)-mHeapStart));
        jLabel_Section_Bss_size.setText(Integer.toString(mHeapStart-mBssStart));
        jLabel_Section_Data_size.setText(Integer.toString(mBssStart-mStart));
        
        // TOTAL
        jLabel_Label_Total.setText("Total : " + Integer.toString(mEnd-mStart+1));
        
        // DIAGRAM LAYOUT
        computeLayout();
        
        // Addresses update
        jPanel_Addresses.removeAll();
        // New positions only take effect by removing the labels and adding them back with fresh
        // AbsoluteConstraints; revalidate and repaint then make Swing lay out and redraw the
        // container. A width and height of -1 keep each label's preferred size.
        jPanel_Addresses.add(jLabel_Address_RAMEND,         new AbsoluteConstraints(0,mPosition_0_Label_End,-1,-1));
        jPanel_Addresses.add(jLabel_Address_SP,             new AbsoluteConstraints(0,mPosition_1_Label_SP,-1,-1));
        jPanel_Addresses.add(jLabel_Address_BreakValue,     new AbsoluteConstraints(0,mPosition_2_Label_BreakValue,-1,-1));
        jPanel_Addresses.add(jLabel_Address_HeapStart,      new AbsoluteConstraints(0,mPosition_4_Label_HeapStart,-1,-1));
        jPanel_Addresses.add(jLabel_Address_BssStart,       new AbsoluteConstraints(0,mPosition_5_Label_BssStart,-1,-1));
        jPanel_Addresses.add(jLabel_Address_RAMSTART,       new AbsoluteConstraints(0,mPosition_6_Label_Start,-1,-1));
        jPanel_Addresses.revalidate();
        jPanel_Addresses.repaint();

        // Labels update
        jPanel_Labels.removeAll();
        // Only four boundary names are shown on the right, while heap start and .bss start get an
        // address on the left but no name.
        jPanel_Labels.add(jLabel_Label_RAMEND,          new AbsoluteConstraints(0,mPosition_0_Label_End,-1,-1));
        jPanel_Labels.add(jLabel_Label_SP,              new AbsoluteConstraints(0,mPosition_1_Label_SP,-1,-1));
        jPanel_Labels.add(jLabel_Label_BreakValue,      new AbsoluteConstraints(0,mPosition_2_Label_BreakValue,-1,-1));
        jPanel_Labels.add(jLabel_Label_RAMSTART,        new AbsoluteConstraints(0,mPosition_6_Label_Start,-1,-1));
        jPanel_Labels.revalidate();
        jPanel_Labels.repaint();
        
        // Sections size
        jPanel_Section_Stack.setPreferredSize(          new Dimension(jPanel_Section.getPreferredSize().width,mSize_Stack));
        jPanel_Section_FreeRAM.setPreferredSize(        new Dimension(jPanel_Section.getPreferredSize().width,mSize_FreeRAM));
        jPanel_Section_MallocMargin.setPreferredSize(   new Dimension(jPanel_Section.getPreferredSize().width-10,mSize_MallocMargin)); // -10 to visually dissociate the Malloc margin width from other sections
        jPanel_Section_Heap.setPreferredSize(           new Dimension(jPanel_Section.getPreferredSize().width,mSize_Heap));
        jPanel_Section_Bss.setPreferredSize(            new Dimension(jPanel_Section.getPreferredSize().width,mSize_Bss));
        jPanel_Section_Data.setPreferredSize(           new Dimension(jPanel_Section.getPreferredSize().width,mSize_Data));
        
        // Sections update
        jPanel_Section.removeAll();
        // Each band is anchored at the boundary that forms its top edge: stack at RAMEND, free RAM
        // at SP, heap at the break value, .bss at heap start and .data at .bss start.
        jPanel_Section.add(jPanel_Section_Stack,        new AbsoluteConstraints(0,mPosition_0_Section_End,-1,-1));
        // The margin is added before the free RAM band it overlaps, and Swing paints lower-index
        // children on top, so this order keeps the margin visible above that band. It is left out
        // entirely when the flag is off.
        if (mMallocMargin_isShown)
        {
            // (Margin to visually dissociate the Malloc margin from other sections)
            jPanel_Section.add(jPanel_Section_MallocMargin,   new AbsoluteConstraints(5,mPosition_3_Section_MallocMargin,-1,-1));
        }
        jPanel_Section.add(jPanel_Section_FreeRAM,      new AbsoluteConstraints(0,mPosition_1_Section_SP,-1,-1));
        jPanel_Section.add(jPanel_Section_Heap,         new AbsoluteConstraints(0,mPosition_2_Section_BreakValue,-1,-1));
        jPanel_Section.add(jPanel_Section_Bss,          new AbsoluteConstraints(0,mPosition_4_Section_HeapStart,-1,-1));
        jPanel_Section.add(jPanel_Section_Data,         new AbsoluteConstraints(0,mPosition_5_Section_BssStart,-1,-1));
        jPanel_Section.revalidate();
        jPanel_Section.repaint();
        
    }
         
    /**
     * Turns an address into hex text padded or cut to 4 digits, or to 8 when the device's board
     * variant is 32-bit, and 4-digit text also carries the decimal value. Example: 0x20FF gives
     * "0x20ff (8447)", because Integer.toHexString writes lower-case digits without leading zeros,
     * and 0x0100 is padded to "0x0100 (256)".
     */
    private String formatAddress(int addressDEC)
    {
        // Get addressHEX String
        String addressHEX=Integer.toHexString(addressDEC);
        
        // Define number of HEX digits
        int HEXWordSize=4;
        // The null check lets this run with no device set, in which case 4 digits are used.
        if (this.mDevice!=null && ((ArduinoDevice)mDevice).getBoard().getVariant().is32bit())
        {
            HEXWordSize=8;
        }
        
        // If the String is too short, leading 0s are added at the left of the String
        while (addressHEX.length()<HEXWordSize)
        {
            addressHEX="0"+addressHEX;
        }
        
        // If the String is too long, the most significant digits are discarded
        if (addressHEX.length()>HEXWordSize)
        {
            // Values too wide for the word keep only their low digits: 0x12345 shows as 2345. A
            // negative value, which toHexString writes as 8 two's-complement digits, keeps its
            // last 4, or all 8 in 32-bit mode.
            addressHEX=addressHEX.substring(addressHEX.length()-HEXWordSize);
        }
        
        // Formatting
        if (HEXWordSize>4)
        {
            // If Arduino is 32 bits, not printing the DEC value
            return "0x"+addressHEX;
        }
        else
        {
            // The decimal part shows the full input, even when the hex text was cut.
            return "0x"+addressHEX+" ("+Integer.toString(addressDEC)+")";
        }

    }
    /**
     * Valid only after computeLayout has set scale and offset in true-scale mode; with the initial
     * scale of 0, every address maps to 0. The result is rounded to the nearest pixel: in the
     * example, 0x1C58 (7256) gives -442.93 + 515.63 = 72.69, so 73.
     */
    private int addressToPosition(int address){
        return (int)Math.round(scale*(double)address+offset);
    }
    /**
     * Turns a byte count into a pixel height, and abs is needed because scale is negative. 128
     * bytes give round(7.81) = 8.
     */
    private int sizeToPixels(int size_byte){
        return (int)Math.round(Math.abs(scale*(double)size_byte));
    }    
    
    /**
     * Hides or shows jPanel_Diagram and nothing else, so the title, checkboxes, probe selector and
     * free RAM side panel stay visible.
     */
    private void setDiagramVisible(boolean enableDiagram){
        jPanel_Diagram.setVisible(enableDiagram);
    }
    
    
    
    
    
    // =========================================================================
    // BASIS ABSTRACT PANEL METHODS
    @Override
    protected void defineSubPanel_DisplayUpdate_List(ArrayList<BasisPanel> arrayList)
    {
        // Not needed
    }    
    /**
     * This hook and the list hooks around it leave their list unchanged, so this panel adds no
     * sub-panels or components to them.
     */
    @Override
    protected void defineSubPanel_Config_List(ArrayList<BasisPanel> arrayList) 
    {
        // Not needed
    }
    @Override
    protected void defineSubPanel_Enable_List(ArrayList<BasisPanel> arrayList) 
    {
        // Not needed
    }


    @Override
    protected void defineSubComponent_Enable_List(ArrayList<JComponent> arrayList) 
    {
        // Not needed
    }    
    
    
    /**
     * Copies device data into the fields that defineDisplay draws from, without touching any
     * component. With no device nothing is read and the fields keep their earlier values. The
     * section bounds are read only for DEVICE_COMMUNICATION_ESTABLISHED, while the stack pointer,
     * break value and all three free RAM values are read on every call.
     */
    @Override
    protected void prepareDisplay(BasisPanel.GUI_displayID targetDisplay)
    {
        if (mDevice!=null)
        {
            // When communication is established, get parameters to draw the diagram
            if (targetDisplay == BasisPanel.GUI_displayID.DEVICE_COMMUNICATION_ESTABLISHED)
            {
                // Update parameters
                mStart              = ((ArduinoDevice) mDevice).getSramManager().getStart();
                mEnd                = ((ArduinoDevice) mDevice).getSramManager().getEnd();
                mDataStart          = ((ArduinoDevice) mDevice).getSramManager().getDataStart();
                mDataEnd            = ((ArduinoDevice) mDevice).getSramManager().getDataEnd();
                mBssStart           = ((ArduinoDevice) mDevice).getSramManager().getBssStart();
                mBssEnd             = ((ArduinoDevice) mDevice).getSramManager().getBssEnd();
                mHeapStart          = ((ArduinoDevice) mDevice).getSramManager().getHeapStart();
                mHeapEnd            = ((ArduinoDevice) mDevice).getSramManager().getHeapEnd();
                mMallocHeapStart    = ((ArduinoDevice) mDevice).getSramManager().getMallocHeapStart();
                mMallocHeapEnd      = ((ArduinoDevice) mDevice).getSramManager().getMallocHeapEnd();
                mMallocMargin       = ((ArduinoDevice) mDevice).getSramManager().getMallocMargin();
                
                // 32 bit case
                if (((ArduinoDevice) mDevice).getBoard().getVariant().is32bit())
                {
                    jCheckBox_showMallocMargin.setVisible(false);
                    this.mMallocMargin_isShown=false;
                }
                else
                {
                    jCheckBox_showMallocMargin.setVisible(true);
                    this.mMallocMargin_isShown=jCheckBox_showMallocMargin.isSelected();
                }
            }

            // At the same time as other displays, refresh the graph
            mHeapBreakValue     = ((ArduinoDevice) mDevice).getSramManager().getHeapBreakValue(mProbe);
            mStackPointer       = ((ArduinoDevice) mDevice).getSramManager().getStackPointer(mProbe);

            // All three free RAM values are read whatever the probe, because the side panel shows
            // every one of them.
            mFreeRAM_0          = ((ArduinoDevice) mDevice).getSramManager().getFreeRAM(0);
            mFreeRAM_1          = ((ArduinoDevice) mDevice).getSramManager().getFreeRAM(1);
            mFreeRAM_2          = ((ArduinoDevice) mDevice).getSramManager().getFreeRAM(2);

            // mFreeRAM follows the selected probe, and any index other than 1 or 2 falls back to
            // probe 0, in line with the clamp in the combo box listener.
            switch (mProbe)
            {
                case 1:
                    mFreeRAM=mFreeRAM_1;
                    break;
                case 2:
                    mFreeRAM=mFreeRAM_2;
                    break;
                default:
                    mFreeRAM=mFreeRAM_0;
            }
        }

    }
    /**
     * Applies the fields to the components according to the display event. A project update or a
     * new connection does a full refreshDiagram, and a disconnect hides the diagram. Any other
     * event redraws only what depends on the stack pointer and break value, and only while
     * connected and when some reading changed since the last call. A second chain keeps the free
     * RAM side panel up to date, and the _previous fields are updated last so the next call can
     * compare.
     */
    @Override
    protected void defineDisplay(BasisPanel.GUI_displayID targetDisplay)
    {
        // Refresh all the data
        if (targetDisplay==BasisPanel.GUI_displayID.PROJECT_UPDATED)
        {
            // After a project update the diagram is rebuilt from the current fields but kept
            // hidden until a connection is established.
            refreshDiagram();
            setDiagramVisible(false);
        }
        
        // Refresh sizes of the sections after the communication has been established
        else if (targetDisplay==BasisPanel.GUI_displayID.DEVICE_COMMUNICATION_ESTABLISHED)
        {
            // The diagram is shown only when the selected probe reports positive free RAM, and
            // zero or a negative value hides it.
            refreshDiagram();
            setDiagramVisible(mFreeRAM>0);
        }
        
        else if (targetDisplay==BasisPanel.GUI_displayID.DEVICE_CLOSED_OR_DISCONNECTED)
        {
            setDiagramVisible(false);
        }
        
        // Refresh only modified values, if communication is established and if at least one
        // of the values has been updated
        else if (((ArduinoDevice) mDevice).isCommunicationEstablished() &&
                    (mHeapBreakValue!=mHeapBreakValue_previous
                    || mStackPointer!=mStackPointer_previous
                    || mFreeRAM_0!=mFreeRAM_0_previous
                    || mFreeRAM_1!=mFreeRAM_1_previous
                    || mFreeRAM_2!=mFreeRAM_2_previous))
        {
            // Update the addresses at the left of the diagram
            jLabel_Address_SP.setText(formatAddress(mStackPointer==0? mEnd : mStackPointer));
            // On this routine path only the SP and break value labels change. RAMEND, heap start,
            // .bss start and RAMSTART come from bounds read once per connection, and their labels
            // stay where refreshDiagram put them.
            jLabel_Address_BreakValue.setText(formatAddress(mHeapBreakValue==0? mHeapStart : mHeapBreakValue));
            
            // Update the size of the sections
            jLabel_Section_Stack_size.setText(Integer.toString(mEnd-mStackPointer));
            // Same formulas as refreshDiagram. The .bss and .data sizes depend only on fixed
            // bounds and are not rewritten.
            jLabel_Section_FreeRAM_size.setText(Integer.toString(mFreeRAM));
            jLabel_Section_Heap_size.setText(Integer.toString((mHeapBreakValue==0? mHeapStart : mHeapBreakValue)-mHeapStart));

            // Layout
            computeLayout();

            // Addresses update
            jPanel_Addresses.remove(jLabel_Address_SP);
            jPanel_Addresses.remove(jLabel_Address_BreakValue);
            // Removing and adding back just the two moving labels applies their new positions
            // without rebuilding the whole column.
            jPanel_Addresses.add(jLabel_Address_SP,             new AbsoluteConstraints(0,mPosition_1_Label_SP,-1,-1));
            jPanel_Addresses.add(jLabel_Address_BreakValue,     new AbsoluteConstraints(0,mPosition_2_Label_BreakValue,-1,-1));
            jPanel_Addresses.revalidate();
            jPanel_Addresses.repaint();

            // Labels update
            jPanel_Labels.remove(jLabel_Label_SP);
            jPanel_Labels.remove(jLabel_Label_BreakValue);
            jPanel_Labels.add(jLabel_Label_SP,              new AbsoluteConstraints(0,mPosition_1_Label_SP,-1,-1));
            jPanel_Labels.add(jLabel_Label_BreakValue,      new AbsoluteConstraints(0,mPosition_2_Label_BreakValue,-1,-1));
            jPanel_Labels.revalidate();
            jPanel_Labels.repaint();

            // Sections size
            jPanel_Section_Stack.setPreferredSize(          new Dimension(jPanel_Section.getPreferredSize().width,mSize_Stack));
            jPanel_Section_FreeRAM.setPreferredSize(        new Dimension(jPanel_Section.getPreferredSize().width,mSize_FreeRAM));
            jPanel_Section_MallocMargin.setPreferredSize(   new Dimension(jPanel_Section.getPreferredSize().width-10,mSize_MallocMargin)); // -10 to visually dissociate the Malloc margin width from other sections
            jPanel_Section_Heap.setPreferredSize(           new Dimension(jPanel_Section.getPreferredSize().width,mSize_Heap));

            // Sections update
            jPanel_Section.remove(jPanel_Section_Stack);
            // The margin band is always removed and only added back when shown. Container.remove
            // has no effect on a component that is not a child, so this works when the margin was
            // hidden.
            jPanel_Section.remove(jPanel_Section_MallocMargin);
            jPanel_Section.remove(jPanel_Section_FreeRAM);
            jPanel_Section.remove(jPanel_Section_Heap);
            // Adding back stack, then margin, then free RAM, then heap places them after .bss and
            // .data in child order, but the margin still comes before free RAM and so stays
            // painted above that band.
            jPanel_Section.add(jPanel_Section_Stack,        new AbsoluteConstraints(0,mPosition_0_Section_End,-1,-1));
            if (mMallocMargin_isShown)
            {
                // (Margin to visually dissociate the Malloc margin from other sections)
                jPanel_Section.add(jPanel_Section_MallocMargin,   new AbsoluteConstraints(5,mPosition_3_Section_MallocMargin,-1,-1));
            }
            jPanel_Section.add(jPanel_Section_FreeRAM,      new AbsoluteConstraints(0,mPosition_1_Section_SP,-1,-1));
            jPanel_Section.add(jPanel_Section_Heap,         new AbsoluteConstraints(0,mPosition_2_Section_BreakValue,-1,-1));
            jPanel_Section.revalidate();
            jPanel_Section.repaint();
            
            // Displaying or not components according to the freeRAM value
            setDiagramVisible(mFreeRAM>0);
            
        }
        
        // Update components at project loading
        if (targetDisplay==BasisPanel.GUI_displayID.PROJECT_UPDATED)
        {
            // Pushes the stored flags into the checkboxes so that the loaded project's settings
            // show. setSelected does not fire the action listeners, so no extra redraw happens
            // here.
            jCheckBox_enableTrueScale.setSelected(this.mDiagramTrueScale_isEnabled);
            jCheckBox_showMallocMargin.setSelected(this.mMallocMargin_isShown);
        }
        
        // When communication established, refresh free RAM measurement placed at the right of the GUI
        if (targetDisplay==BasisPanel.GUI_displayID.DEVICE_COMMUNICATION_ESTABLISHED)
        {
            // On connection all three readings are written, and a negative value from the device
            // shows as "-".
            jLabel_FreeRAM_measurement0.setText(mFreeRAM_0<0? "-" : Integer.toString(mFreeRAM_0));
            jLabel_FreeRAM_measurement1.setText(mFreeRAM_1<0? "-" : Integer.toString(mFreeRAM_1));
            jLabel_FreeRAM_measurement2.setText(mFreeRAM_2<0? "-" : Integer.toString(mFreeRAM_2));
        }
        
        // When communication closed or disconnected, reinitialize free RAM values placed at the right of the GUI
        else if (targetDisplay==BasisPanel.GUI_displayID.DEVICE_CLOSED_OR_DISCONNECTED)
        {
            // A disconnect clears all three readings to "-", the same text they start with.
            jLabel_FreeRAM_measurement0.setText("-");
            jLabel_FreeRAM_measurement1.setText("-");
            jLabel_FreeRAM_measurement2.setText("-");
        }
        
        // Other displays
        else if (((ArduinoDevice) mDevice).isCommunicationEstablished())
        {
            // Otherwise, while connected, each reading is rewritten only when it differs from the
            // value seen on the previous call.
            if (mFreeRAM_0!=mFreeRAM_0_previous)
            {
                jLabel_FreeRAM_measurement0.setText(mFreeRAM_0<0? "-" : Integer.toString(mFreeRAM_0));
            }
            if (mFreeRAM_1!=mFreeRAM_1_previous)
            {
                jLabel_FreeRAM_measurement1.setText(mFreeRAM_1<0? "-" : Integer.toString(mFreeRAM_1));
            }
            if (mFreeRAM_2!=mFreeRAM_2_previous)
            {
                jLabel_FreeRAM_measurement2.setText(mFreeRAM_2<0? "-" : Integer.toString(mFreeRAM_2));
            }
        }
        
        // Refresh previous values
        this.mHeapBreakValue_previous   = mHeapBreakValue;
        this.mStackPointer_previous     = mStackPointer;
        this.mFreeRAM_0_previous        = mFreeRAM_0;
        this.mFreeRAM_1_previous        = mFreeRAM_1;
        this.mFreeRAM_2_previous        = mFreeRAM_2;

    }
     





    // ====================================================================
    // [GENERATED CODE] PANEL INITIALIZATION AND DESIGN METHODS
    // ====================================================================
    private void initComponents()
    {

        // The root is a dark BorderLayout with the SRAM sections panel in the centre and the free
        // RAM panel on the east. Most inner containers use AbsoluteLayout so that computed pixel
        // positions can be applied directly.
        jPanel_Left = new JPanel();
        jPanel_SRAMSections = new JPanel();
        this.jLabel_Title = new javax.swing.JLabel();
        jPanel_Diagram = new JPanel();
        jPanel_Addresses = new JPanel();
        jLabel_Address_RAMEND = new JLabel();
        jLabel_Address_SP = new JLabel();
        jLabel_Address_BreakValue = new JLabel();
        jLabel_Address_HeapStart = new JLabel();
        jLabel_Address_BssStart = new JLabel();
        jLabel_Address_RAMSTART = new JLabel();
        jPanel_Section = new JPanel();
        jPanel_Section_Stack = new JPanel();
        jLabel_Section_Stack = new JLabel();
        jLabel_Section_Stack_size = new JLabel();
        jLabel_Section_Stack_fill = new JLabel();
        jPanel_Section_MallocMargin = new JPanel();
        jLabel_Section_MallocMargin = new JLabel();
        jLabel_Section_MallocMargin_size = new JLabel();
        jLabel_Section_MallocMargin_fill = new JLabel();
        jPanel_Section_FreeRAM = new JPanel();
        jLabel_Section_FreeRAM = new JLabel();
        jLabel_Section_FreeRAM_size = new JLabel();
        jLabel_Section_FreeRAM_fill = new JLabel();
        jPanel_Section_Heap = new JPanel();
        jLabel_Section_Heap = new JLabel();
        jLabel_Section_Heap_size = new JLabel();
        jLabel_Section_Heap_fill = new JLabel();
        jPanel_Section_Bss = new JPanel();
        jLabel_Section_Bss = new JLabel();
        jLabel_Section_Bss_size = new JLabel();
        jLabel_Section_Bss_fill = new JLabel();
        jPanel_Section_Data = new JPanel();
        jLabel_Section_Data = new JLabel();
        jLabel_Section_Data_size = new JLabel();
        jLabel_Section_Data_fill = new JLabel();
        jPanel_Labels = new JPanel();
        jLabel_Label_RAMEND = new JLabel();
        jLabel_Label_SP = new JLabel();
        jLabel_Label_BreakValue = new JLabel();
        jLabel_Label_RAMSTART = new JLabel();
        jLabel_Label_Total = new JLabel();
        jCheckBox_enableTrueScale = new JCheckBox();
        jCheckBox_showMallocMargin = new JCheckBox();
        jComboBox_selectProbe = new JComboBox<String>();
        jSeparator1 = new javax.swing.JSeparator();
        jPanel_Right = new JPanel();
        jPanel_FreeRAM = new JPanel();
        this.jLabel_Title1 = new javax.swing.JLabel();
        jLabel_FreeRAM0 = new JLabel();
        jLabel_FreeRAM1 = new JLabel();
        jLabel_FreeRAM2 = new JLabel();
        jLabel_FreeRAM_measurement0 = new JLabel();
        jLabel_FreeRAM_measurement1 = new JLabel();
        jLabel_FreeRAM_measurement2 = new JLabel();

        setBackground(new java.awt.Color(57, 57, 57));
        setPreferredSize(new java.awt.Dimension(600, 700));
        setLayout(new java.awt.BorderLayout(1, 0));

        jPanel_Left.setBackground(new java.awt.Color(30, 30, 30));
        jPanel_Left.setPreferredSize(new java.awt.Dimension(490, 670));
        jPanel_Left.setLayout(new java.awt.FlowLayout(java.awt.FlowLayout.CENTER, 10, 10));

        jPanel_SRAMSections.setBackground(new java.awt.Color(40, 40, 40));
        jPanel_SRAMSections.setBorder(javax.swing.BorderFactory.createLineBorder(new java.awt.Color(75, 75, 75)));
        jPanel_SRAMSections.setPreferredSize(new java.awt.Dimension(450, 680));
        // AbsoluteLayout here holds the title, probe selector, checkboxes, separator and diagram
        // at fixed coordinates.
        jPanel_SRAMSections.setLayout(new org.netbeans.lib.awtextra.AbsoluteLayout());

        this.jLabel_Title.setBackground(new java.awt.Color(50, 50, 50));
        this.jLabel_Title.setFont(new java.awt.Font("SansSerif", 1, 13)); // NOI18N
        this.jLabel_Title.setForeground(new java.awt.Color(164, 164, 164));
        this.jLabel_Title.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
        this.jLabel_Title.setText("SECTIONS");
        this.jLabel_Title.setBorder(javax.swing.BorderFactory.createLineBorder(new java.awt.Color(75, 75, 75)));
        this.jLabel_Title.setOpaque(true);
        this.jLabel_Title.setPreferredSize(new java.awt.Dimension(650, 30));
        this.jLabel_Title.setRequestFocusEnabled(false);
        jPanel_SRAMSections.add(this.jLabel_Title, new org.netbeans.lib.awtextra.AbsoluteConstraints(0, 0, 450, -1));

        jPanel_Diagram.setOpaque(false);
        // This is the container that setDiagramVisible shows and hides.
        jPanel_Diagram.setPreferredSize(new java.awt.Dimension(450, 560));
        jPanel_Diagram.setLayout(new org.netbeans.lib.awtextra.AbsoluteLayout());

        jPanel_Addresses.setOpaque(false);
        jPanel_Addresses.setLayout(new org.netbeans.lib.awtextra.AbsoluteLayout());

        jLabel_Address_RAMEND.setFont(new java.awt.Font("SansSerif", 0, 11)); // NOI18N
        jLabel_Address_RAMEND.setForeground(new java.awt.Color(164, 164, 164));
        jLabel_Address_RAMEND.setHorizontalAlignment(javax.swing.SwingConstants.RIGHT);
        // These address texts and the y offsets 0, 60, 320, 380, 440 and 500 are overwritten by
        // refreshDiagram during construction.
        jLabel_Address_RAMEND.setText("0x08FF (2303)");
        jLabel_Address_RAMEND.setPreferredSize(new java.awt.Dimension(90, 12));
        jLabel_Address_RAMEND.setRequestFocusEnabled(false);
        jPanel_Addresses.add(jLabel_Address_RAMEND, new org.netbeans.lib.awtextra.AbsoluteConstraints(0, 0, -1, -1));

        jLabel_Address_SP.setFont(new java.awt.Font("SansSerif", 0, 11)); // NOI18N
        jLabel_Address_SP.setForeground(new java.awt.Color(164, 164, 164));
        jLabel_Address_SP.setHorizontalAlignment(javax.swing.SwingConstants.RIGHT);
        jLabel_Address_SP.setText("0x08FF (2303)");
        jLabel_Address_SP.setPreferredSize(new java.awt.Dimension(90, 12));
        jLabel_Address_SP.setRequestFocusEnabled(false);
        jPanel_Addresses.add(jLabel_Address_SP, new org.netbeans.lib.awtextra.AbsoluteConstraints(0, 60, -1, -1));

        jLabel_Address_BreakValue.setFont(new java.awt.Font("SansSerif", 0, 11)); // NOI18N
        jLabel_Address_BreakValue.setForeground(new java.awt.Color(164, 164, 164));
        jLabel_Address_BreakValue.setHorizontalAlignment(javax.swing.SwingConstants.RIGHT);
        jLabel_Address_BreakValue.setText("0x08FF (2303)");
        jLabel_Address_BreakValue.setPreferredSize(new java.awt.Dimension(90, 12));
        jLabel_Address_BreakValue.setRequestFocusEnabled(false);
        jPanel_Addresses.add(jLabel_Address_BreakValue, new org.netbeans.lib.awtextra.AbsoluteConstraints(0, 320, -1, -1));

        jLabel_Address_HeapStart.setFont(new java.awt.Font("SansSerif", 0, 11)); // NOI18N
        jLabel_Address_HeapStart.setForeground(new java.awt.Color(164, 164, 164));
        jLabel_Address_HeapStart.setHorizontalAlignment(javax.swing.SwingConstants.RIGHT);
        jLabel_Address_HeapStart.setText("0x08FF (2303)");
        jLabel_Address_HeapStart.setPreferredSize(new java.awt.Dimension(90, 12));
        jLabel_Address_HeapStart.setRequestFocusEnabled(false);
        jPanel_Addresses.add(jLabel_Address_HeapStart, new org.netbeans.lib.awtextra.AbsoluteConstraints(0, 380, -1, -1));

        jLabel_Address_BssStart.setFont(new java.awt.Font("SansSerif", 0, 11)); // NOI18N
        jLabel_Address_BssStart.setForeground(new java.awt.Color(164, 164, 164));
        jLabel_Address_BssStart.setHorizontalAlignment(javax.swing.SwingConstants.RIGHT);
        jLabel_Address_BssStart.setText("0x08FF (2303)");
        jLabel_Address_BssStart.setPreferredSize(new java.awt.Dimension(90, 12));
        jLabel_Address_BssStart.setRequestFocusEnabled(false);
        jPanel_Addresses.add(jLabel_Address_BssStart, new org.netbeans.lib.awtextra.AbsoluteConstraints(0, 440, -1, -1));

        jLabel_Address_RAMSTART.setFont(new java.awt.Font("SansSerif", 0, 11)); // NOI18N
        jLabel_Address_RAMSTART.setForeground(new java.awt.Color(164, 164, 164));
        jLabel_Address_RAMSTART.setHorizontalAlignment(javax.swing.SwingConstants.RIGHT);
        jLabel_Address_RAMSTART.setText("0x08FF (2303)");
        // This 12-pixel preferred height is the label height computeLayout uses as the minimum
        // spacing between labels.
        jLabel_Address_RAMSTART.setPreferredSize(new java.awt.Dimension(90, 12));
        jLabel_Address_RAMSTART.setRequestFocusEnabled(false);
        jPanel_Addresses.add(jLabel_Address_RAMSTART, new org.netbeans.lib.awtextra.AbsoluteConstraints(0, 500, -1, -1));

        // The address column starts at y 40 and the section column at y 50, so each 12-pixel label
        // spans from 10 pixels above to 2 pixels below the boundary at the same computed position.
        jPanel_Diagram.add(jPanel_Addresses, new org.netbeans.lib.awtextra.AbsoluteConstraints(0, 40, 90, 550));

        jPanel_Section.setBorder(javax.swing.BorderFactory.createLineBorder(new java.awt.Color(0, 0, 0)));
        // This 500-pixel preferred height becomes mDiagram_height, and the 250-pixel width sets
        // every band's width.
        jPanel_Section.setPreferredSize(new java.awt.Dimension(250, 500));
        jPanel_Section.setLayout(new org.netbeans.lib.awtextra.AbsoluteLayout());

        jPanel_Section_Stack.setBackground(new java.awt.Color(130, 0, 51));
        jPanel_Section_Stack.setBorder(javax.swing.BorderFactory.createLineBorder(new java.awt.Color(40, 40, 40)));
        jPanel_Section_Stack.setPreferredSize(new java.awt.Dimension(250, 100));
        // Each band is a BorderLayout panel with the byte size on the WEST, the name in the CENTER
        // and an empty fill label on the EAST, all opaque in the band colour.
        jPanel_Section_Stack.setLayout(new java.awt.BorderLayout());

        jLabel_Section_Stack.setBackground(new java.awt.Color(130, 0, 51));
        jLabel_Section_Stack.setFont(new java.awt.Font("SansSerif", 1, 12)); // NOI18N
        jLabel_Section_Stack.setForeground(new java.awt.Color(164, 164, 164));
        jLabel_Section_Stack.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
        jLabel_Section_Stack.setText("STACK");
        jLabel_Section_Stack.setOpaque(true);
        jLabel_Section_Stack.setPreferredSize(new java.awt.Dimension(90, 60));
        jLabel_Section_Stack.setRequestFocusEnabled(false);
        jPanel_Section_Stack.add(jLabel_Section_Stack, java.awt.BorderLayout.CENTER);

        jLabel_Section_Stack_size.setBackground(new java.awt.Color(130, 0, 51));
        jLabel_Section_Stack_size.setFont(new java.awt.Font("SansSerif", 0, 11)); // NOI18N
        jLabel_Section_Stack_size.setForeground(new java.awt.Color(164, 164, 164));
        jLabel_Section_Stack_size.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
        jLabel_Section_Stack_size.setText("8192");
        jLabel_Section_Stack_size.setOpaque(true);
        jLabel_Section_Stack_size.setPreferredSize(new java.awt.Dimension(50, 60));
        jLabel_Section_Stack_size.setRequestFocusEnabled(false);
        jPanel_Section_Stack.add(jLabel_Section_Stack_size, java.awt.BorderLayout.WEST);

        jLabel_Section_Stack_fill.setBackground(new java.awt.Color(130, 0, 51));
        jLabel_Section_Stack_fill.setForeground(new java.awt.Color(164, 164, 164));
        jLabel_Section_Stack_fill.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
        jLabel_Section_Stack_fill.setOpaque(true);
        jLabel_Section_Stack_fill.setPreferredSize(new java.awt.Dimension(50, 60));
        jLabel_Section_Stack_fill.setRequestFocusEnabled(false);
        jPanel_Section_Stack.add(jLabel_Section_Stack_fill, java.awt.BorderLayout.EAST);

        // Initial band positions follow the equal-mode 100-pixel steps, and refreshDiagram sets
        // them again from computeLayout.
        jPanel_Section.add(jPanel_Section_Stack, new org.netbeans.lib.awtextra.AbsoluteConstraints(0, 0, -1, -1));

        jPanel_Section_MallocMargin.setBorder(javax.swing.BorderFactory.createLineBorder(new java.awt.Color(60, 60, 60)));
        // 240 wide is the section width minus 10, as refreshDiagram also sets, and 20 high is the
        // equal-mode margin height.
        jPanel_Section_MallocMargin.setPreferredSize(new java.awt.Dimension(240, 20));
        jPanel_Section_MallocMargin.setLayout(new java.awt.BorderLayout());

        jLabel_Section_MallocMargin.setBackground(new java.awt.Color(102, 102, 0));
        jLabel_Section_MallocMargin.setFont(new java.awt.Font("SansSerif", 0, 11)); // NOI18N
        jLabel_Section_MallocMargin.setForeground(new java.awt.Color(164, 164, 164));
        jLabel_Section_MallocMargin.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
        jLabel_Section_MallocMargin.setText("Malloc Margin");
        jLabel_Section_MallocMargin.setOpaque(true);
        jLabel_Section_MallocMargin.setPreferredSize(new java.awt.Dimension(90, 60));
        jLabel_Section_MallocMargin.setRequestFocusEnabled(false);
        jPanel_Section_MallocMargin.add(jLabel_Section_MallocMargin, java.awt.BorderLayout.CENTER);

        jLabel_Section_MallocMargin_size.setBackground(new java.awt.Color(102, 102, 0));
        jLabel_Section_MallocMargin_size.setFont(new java.awt.Font("SansSerif", 0, 11)); // NOI18N
        jLabel_Section_MallocMargin_size.setForeground(new java.awt.Color(164, 164, 164));
        jLabel_Section_MallocMargin_size.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
        jLabel_Section_MallocMargin_size.setText("8192");
        jLabel_Section_MallocMargin_size.setOpaque(true);
        jLabel_Section_MallocMargin_size.setPreferredSize(new java.awt.Dimension(40, 60));
        jLabel_Section_MallocMargin_size.setRequestFocusEnabled(false);
        jPanel_Section_MallocMargin.add(jLabel_Section_MallocMargin_size, java.awt.BorderLayout.WEST);

        jLabel_Section_MallocMargin_fill.setBackground(new java.awt.Color(102, 102, 0));
        jLabel_Section_MallocMargin_fill.setForeground(new java.awt.Color(164, 164, 164));
        jLabel_Section_MallocMargin_fill.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
        jLabel_Section_MallocMargin_fill.setOpaque(true);
        jLabel_Section_MallocMargin_fill.setPreferredSize(new java.awt.Dimension(40, 60));
        jLabel_Section_MallocMargin_fill.setRequestFocusEnabled(false);
        jPanel_Section_MallocMargin.add(jLabel_Section_MallocMargin_fill, java.awt.BorderLayout.EAST);

        // x 5 centres the narrower margin band within the 250-pixel column, and y 175 is the
        // equal-mode position 200 - 5 - 20.
        jPanel_Section.add(jPanel_Section_MallocMargin, new org.netbeans.lib.awtextra.AbsoluteConstraints(5, 175, -1, -1));

        jPanel_Section_FreeRAM.setBorder(javax.swing.BorderFactory.createLineBorder(new java.awt.Color(40, 40, 40)));
        jPanel_Section_FreeRAM.setPreferredSize(new java.awt.Dimension(250, 100));
        jPanel_Section_FreeRAM.setLayout(new java.awt.BorderLayout());

        // The free RAM band is green, while stack and heap share one colour and .bss and .data
        // share another.
        jLabel_Section_FreeRAM.setBackground(new java.awt.Color(0, 122, 81));
        jLabel_Section_FreeRAM.setFont(new java.awt.Font("SansSerif", 1, 12)); // NOI18N
        jLabel_Section_FreeRAM.setForeground(new java.awt.Color(164, 164, 164));
        jLabel_Section_FreeRAM.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
        jLabel_Section_FreeRAM.setText("FREE RAM");
        jLabel_Section_FreeRAM.setOpaque(true);
        jLabel_Section_FreeRAM.setPreferredSize(new java.awt.Dimension(90, 60));
        jLabel_Section_FreeRAM.setRequestFocusEnabled(false);
        jPanel_Section_FreeRAM.add(jLabel_Section_FreeRAM, java.awt.BorderLayout.CENTER);

        jLabel_Section_FreeRAM_size.setBackground(new java.awt.Color(0, 122, 81));
        jLabel_Section_FreeRAM_size.setFont(new java.awt.Font("SansSerif", 0, 11)); // NOI18N
        jLabel_Section_FreeRAM_size.setForeground(new java.awt.Color(164, 164, 164));
        jLabel_Section_FreeRAM_size.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
        jLabel_Section_FreeRAM_size.setText("8192");
        jLabel_Section_FreeRAM_size.setOpaque(true);
        jLabel_Section_FreeRAM_size.setPreferredSize(new java.awt.Dimension(50, 60));
        jLabel_Section_FreeRAM_size.setRequestFocusEnabled(false);
        jPanel_Section_FreeRAM.add(jLabel_Section_FreeRAM_size, java.awt.BorderLayout.WEST);

        jLabel_Section_FreeRAM_fill.setBackground(new java.awt.Color(0, 122, 81));
        jLabel_Section_FreeRAM_fill.setForeground(new java.awt.Color(164, 164, 164));
        jLabel_Section_FreeRAM_fill.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
        jLabel_Section_FreeRAM_fill.setOpaque(true);
        jLabel_Section_FreeRAM_fill.setPreferredSize(new java.awt.Dimension(50, 60));
        jLabel_Section_FreeRAM_fill.setRequestFocusEnabled(false);
        jPanel_Section_FreeRAM.add(jLabel_Section_FreeRAM_fill, java.awt.BorderLayout.EAST);

        jPanel_Section.add(jPanel_Section_FreeRAM, new org.netbeans.lib.awtextra.AbsoluteConstraints(0, 100, -1, -1));

        jPanel_Section_Heap.setBorder(javax.swing.BorderFactory.createLineBorder(new java.awt.Color(40, 40, 40)));
        jPanel_Section_Heap.setPreferredSize(new java.awt.Dimension(250, 100));
        jPanel_Section_Heap.setLayout(new java.awt.BorderLayout());

        jLabel_Section_Heap.setBackground(new java.awt.Color(130, 0, 51));
        jLabel_Section_Heap.setFont(new java.awt.Font("SansSerif", 1, 12)); // NOI18N
        jLabel_Section_Heap.setForeground(new java.awt.Color(164, 164, 164));
        jLabel_Section_Heap.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
        jLabel_Section_Heap.setText("HEAP");
        jLabel_Section_Heap.setOpaque(true);
        jLabel_Section_Heap.setPreferredSize(new java.awt.Dimension(90, 60));
        jLabel_Section_Heap.setRequestFocusEnabled(false);
        jPanel_Section_Heap.add(jLabel_Section_Heap, java.awt.BorderLayout.CENTER);

        jLabel_Section_Heap_size.setBackground(new java.awt.Color(130, 0, 51));
        jLabel_Section_Heap_size.setFont(new java.awt.Font("SansSerif", 0, 11)); // NOI18N
        jLabel_Section_Heap_size.setForeground(new java.awt.Color(164, 164, 164));
        jLabel_Section_Heap_size.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
        jLabel_Section_Heap_size.setText("8192");
        jLabel_Section_Heap_size.setOpaque(true);
        jLabel_Section_Heap_size.setPreferredSize(new java.awt.Dimension(50, 60));
        jLabel_Section_Heap_size.setRequestFocusEnabled(false);
        jPanel_Section_Heap.add(jLabel_Section_Heap_size, java.awt.BorderLayout.WEST);

        jLabel_Section_Heap_fill.setBackground(new java.awt.Color(130, 0, 51));
        jLabel_Section_Heap_fill.setForeground(new java.awt.Color(164, 164, 164));
        jLabel_Section_Heap_fill.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
        jLabel_Section_Heap_fill.setOpaque(true);
        jLabel_Section_Heap_fill.setPreferredSize(new java.awt.Dimension(50, 60));
        jLabel_Section_Heap_fill.setRequestFocusEnabled(false);
        jPanel_Section_Heap.add(jLabel_Section_Heap_fill, java.awt.BorderLayout.EAST);

        jPanel_Section.add(jPanel_Section_Heap, new org.netbeans.lib.awtextra.AbsoluteConstraints(0, 200, -1, -1));

        jPanel_Section_Bss.setBorder(javax.swing.BorderFactory.createLineBorder(new java.awt.Color(40, 40, 40)));
        jPanel_Section_Bss.setPreferredSize(new java.awt.Dimension(250, 100));
        jPanel_Section_Bss.setLayout(new java.awt.BorderLayout());

        jLabel_Section_Bss.setBackground(new java.awt.Color(0, 61, 81));
        jLabel_Section_Bss.setFont(new java.awt.Font("SansSerif", 1, 12)); // NOI18N
        jLabel_Section_Bss.setForeground(new java.awt.Color(164, 164, 164));
        jLabel_Section_Bss.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
        jLabel_Section_Bss.setText(".bss variables");
        jLabel_Section_Bss.setOpaque(true);
        jLabel_Section_Bss.setPreferredSize(new java.awt.Dimension(90, 60));
        jLabel_Section_Bss.setRequestFocusEnabled(false);
        jPanel_Section_Bss.add(jLabel_Section_Bss, java.awt.BorderLayout.CENTER);

        jLabel_Section_Bss_size.setBackground(new java.awt.Color(0, 61, 81));
        jLabel_Section_Bss_size.setFont(new java.awt.Font("SansSerif", 0, 11)); // NOI18N
        jLabel_Section_Bss_size.setForeground(new java.awt.Color(164, 164, 164));
        jLabel_Section_Bss_size.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
        jLabel_Section_Bss_size.setText("8192");
        jLabel_Section_Bss_size.setOpaque(true);
        jLabel_Section_Bss_size.setPreferredSize(new java.awt.Dimension(50, 60));
        jLabel_Section_Bss_size.setRequestFocusEnabled(false);
        jPanel_Section_Bss.add(jLabel_Section_Bss_size, java.awt.BorderLayout.WEST);

        jLabel_Section_Bss_fill.setBackground(new java.awt.Color(0, 61, 81));
        jLabel_Section_Bss_fill.setForeground(new java.awt.Color(164, 164, 164));
        jLabel_Section_Bss_fill.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
        jLabel_Section_Bss_fill.setOpaque(true);
        jLabel_Section_Bss_fill.setPreferredSize(new java.awt.Dimension(50, 60));
        jLabel_Section_Bss_fill.setRequestFocusEnabled(false);
        jPanel_Section_Bss.add(jLabel_Section_Bss_fill, java.awt.BorderLayout.EAST);

        jPanel_Section.add(jPanel_Section_Bss, new org.netbeans.lib.awtextra.AbsoluteConstraints(0, 300, -1, -1));

        jPanel_Section_Data.setBorder(javax.swing.BorderFactory.createLineBorder(new java.awt.Color(40, 40, 40)));
        jPanel_Section_Data.setPreferredSize(new java.awt.Dimension(250, 100));
        jPanel_Section_Data.setLayout(new java.awt.BorderLayout());

        jLabel_Section_Data.setBackground(new java.awt.Color(0, 61, 81));
        jLabel_Section_Data.setFont(new java.awt.Font("SansSerif", 1, 12)); // NOI18N
        jLabel_Section_Data.setForeground(new java.awt.Color(164, 164, 164));
        jLabel_Section_Data.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
        jLabel_Section_Data.setText(".data variables");
        jLabel_Section_Data.setOpaque(true);
        jLabel_Section_Data.setPreferredSize(new java.awt.Dimension(90, 60));
        jLabel_Section_Data.setRequestFocusEnabled(false);
        jPanel_Section_Data.add(jLabel_Section_Data, java.awt.BorderLayout.CENTER);

        jLabel_Section_Data_size.setBackground(new java.awt.Color(0, 61, 81));
        jLabel_Section_Data_size.setFont(new java.awt.Font("SansSerif", 0, 11)); // NOI18N
        jLabel_Section_Data_size.setForeground(new java.awt.Color(164, 164, 164));
        jLabel_Section_Data_size.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
        jLabel_Section_Data_size.setText("8192");
        jLabel_Section_Data_size.setOpaque(true);
        jLabel_Section_Data_size.setPreferredSize(new java.awt.Dimension(50, 60));
        jLabel_Section_Data_size.setRequestFocusEnabled(false);
        jPanel_Section_Data.add(jLabel_Section_Data_size, java.awt.BorderLayout.WEST);

        jLabel_Section_Data_fill.setBackground(new java.awt.Color(0, 61, 81));
        jLabel_Section_Data_fill.setForeground(new java.awt.Color(164, 164, 164));
        jLabel_Section_Data_fill.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
        jLabel_Section_Data_fill.setOpaque(true);
        jLabel_Section_Data_fill.setPreferredSize(new java.awt.Dimension(50, 60));
        jLabel_Section_Data_fill.setRequestFocusEnabled(false);
        jPanel_Section_Data.add(jLabel_Section_Data_fill, java.awt.BorderLayout.EAST);

        jPanel_Section.add(jPanel_Section_Data, new org.netbeans.lib.awtextra.AbsoluteConstraints(0, 400, -1, -1));

        // The section column sits at x 100, right of the 90-pixel address column.
        jPanel_Diagram.add(jPanel_Section, new org.netbeans.lib.awtextra.AbsoluteConstraints(100, 50, -1, -1));

        jPanel_Labels.setOpaque(false);
        jPanel_Labels.setLayout(new org.netbeans.lib.awtextra.AbsoluteLayout());

        jLabel_Label_RAMEND.setFont(new java.awt.Font("SansSerif", 0, 11)); // NOI18N
        jLabel_Label_RAMEND.setForeground(new java.awt.Color(164, 164, 164));
        jLabel_Label_RAMEND.setHorizontalAlignment(javax.swing.SwingConstants.LEFT);
        jLabel_Label_RAMEND.setText("RAMEND");
        jLabel_Label_RAMEND.setPreferredSize(new java.awt.Dimension(90, 12));
        jLabel_Label_RAMEND.setRequestFocusEnabled(false);
        jPanel_Labels.add(jLabel_Label_RAMEND, new org.netbeans.lib.awtextra.AbsoluteConstraints(0, 0, -1, -1));

        jLabel_Label_SP.setFont(new java.awt.Font("SansSerif", 0, 11)); // NOI18N
        jLabel_Label_SP.setForeground(new java.awt.Color(164, 164, 164));
        jLabel_Label_SP.setHorizontalAlignment(javax.swing.SwingConstants.LEFT);
        jLabel_Label_SP.setText("SP");
        jLabel_Label_SP.setPreferredSize(new java.awt.Dimension(90, 12));
        jLabel_Label_SP.setRequestFocusEnabled(false);
        jPanel_Labels.add(jLabel_Label_SP, new org.netbeans.lib.awtextra.AbsoluteConstraints(0, 60, -1, -1));

        jLabel_Label_BreakValue.setFont(new java.awt.Font("SansSerif", 0, 11)); // NOI18N
        jLabel_Label_BreakValue.setForeground(new java.awt.Color(164, 164, 164));
        jLabel_Label_BreakValue.setHorizontalAlignment(javax.swing.SwingConstants.LEFT);
        jLabel_Label_BreakValue.setText("BREAK VALUE");
        jLabel_Label_BreakValue.setPreferredSize(new java.awt.Dimension(90, 12));
        jLabel_Label_BreakValue.setRequestFocusEnabled(false);
        jPanel_Labels.add(jLabel_Label_BreakValue, new org.netbeans.lib.awtextra.AbsoluteConstraints(0, 320, -1, -1));

        jLabel_Label_RAMSTART.setFont(new java.awt.Font("SansSerif", 0, 11)); // NOI18N
        jLabel_Label_RAMSTART.setForeground(new java.awt.Color(164, 164, 164));
        jLabel_Label_RAMSTART.setHorizontalAlignment(javax.swing.SwingConstants.LEFT);
        jLabel_Label_RAMSTART.setText("RAMSTART");
        jLabel_Label_RAMSTART.setPreferredSize(new java.awt.Dimension(90, 12));
        jLabel_Label_RAMSTART.setRequestFocusEnabled(false);
        jPanel_Labels.add(jLabel_Label_RAMSTART, new org.netbeans.lib.awtextra.AbsoluteConstraints(0, 500, -1, -1));

        // Boundary names sit right of the section column (x 100 to 350) at x 360, with the same y
        // 40 origin as the address column.
        jPanel_Diagram.add(jPanel_Labels, new org.netbeans.lib.awtextra.AbsoluteConstraints(360, 40, 90, 550));

        jLabel_Label_Total.setFont(new java.awt.Font("SansSerif", 1, 13)); // NOI18N
        jLabel_Label_Total.setForeground(new java.awt.Color(164, 164, 164));
        jLabel_Label_Total.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
        jLabel_Label_Total.setText("Total : 4096");
        jLabel_Label_Total.setPreferredSize(new java.awt.Dimension(90, 20));
        jLabel_Label_Total.setRequestFocusEnabled(false);
        // Sits above the section column, and refreshDiagram rewrites it with the inclusive byte
        // count.
        jPanel_Diagram.add(jLabel_Label_Total, new org.netbeans.lib.awtextra.AbsoluteConstraints(100, 20, 250, -1));

        // The diagram is placed below the separator, from y 90 down.
        jPanel_SRAMSections.add(jPanel_Diagram, new org.netbeans.lib.awtextra.AbsoluteConstraints(0, 90, -1, 590));

        jCheckBox_enableTrueScale.setFont(new java.awt.Font("SansSerif", 0, 12)); // NOI18N
        jCheckBox_enableTrueScale.setForeground(new java.awt.Color(164, 164, 164));
        jCheckBox_enableTrueScale.setText("True scale");
        jCheckBox_enableTrueScale.setFocusable(false);
        jCheckBox_enableTrueScale.setOpaque(false);
        jCheckBox_enableTrueScale.addActionListener(new java.awt.event.ActionListener()
        {
            public void actionPerformed(java.awt.event.ActionEvent evt)
            {
                // Each click stores the new state and runs a full refreshDiagram, which recomputes
                // positions in the chosen mode.
                setDiagramTrueScale_isEnabled(jCheckBox_enableTrueScale.isSelected());
                refreshDiagram();
            }
        });
        jPanel_SRAMSections.add(jCheckBox_enableTrueScale, new org.netbeans.lib.awtextra.AbsoluteConstraints(110, 47, 90, -1));

        jCheckBox_showMallocMargin.setFont(new java.awt.Font("SansSerif", 0, 12)); // NOI18N
        jCheckBox_showMallocMargin.setForeground(new java.awt.Color(164, 164, 164));
        jCheckBox_showMallocMargin.setText("Malloc margin");
        jCheckBox_showMallocMargin.setFocusable(false);
        jCheckBox_showMallocMargin.setOpaque(false);
        jCheckBox_showMallocMargin.addActionListener(new java.awt.event.ActionListener()
        {
            public void actionPerformed(java.awt.event.ActionEvent evt)
            {
                // Same pattern as the scale checkbox: the flag changes and the whole diagram is
                // rebuilt, with or without the margin band.
                setHeapMargin_isShown(jCheckBox_showMallocMargin.isSelected());
                refreshDiagram();
            }
        });
        jPanel_SRAMSections.add(jCheckBox_showMallocMargin, new org.netbeans.lib.awtextra.AbsoluteConstraints(200, 47, 110, -1));

        jComboBox_selectProbe.setBackground(GUI_Configuration.COLOR_GREY_COMBOBOX);
        jComboBox_selectProbe.setFont(new java.awt.Font("SansSerif", 0, 12)); // NOI18N
        // Entry order must match the probe indices 0 to 2 that prepareDisplay passes to the SRAM
        // manager.
        jComboBox_selectProbe.setModel(new javax.swing.DefaultComboBoxModel<String>(new String[] { "Probe 0", "Probe 1", "Probe 2" }));
        jComboBox_selectProbe.setToolTipText("Select measuring probe");
        jComboBox_selectProbe.setBorder(null);
        jComboBox_selectProbe.setCursor(new java.awt.Cursor(java.awt.Cursor.DEFAULT_CURSOR));
        jComboBox_selectProbe.setFocusable(false);
        jComboBox_selectProbe.setName(""); // NOI18N
        jComboBox_selectProbe.setPreferredSize(new java.awt.Dimension(80, 30));
        jComboBox_selectProbe.addActionListener(new java.awt.event.ActionListener()
        {
            public void actionPerformed(java.awt.event.ActionEvent evt)
            {
                // getSelectedIndex returns -1 when nothing is selected, so anything outside 0..2
                // becomes probe 0. The change is applied through a STANDARD display update
                // requested from the base panel rather than by redrawing here.
                mProbe = (0<=jComboBox_selectProbe.getSelectedIndex() && jComboBox_selectProbe.getSelectedIndex()<=2)? jComboBox_selectProbe.getSelectedIndex() : 0;
                updateDisplayFromEDT(BasisPanel.GUI_displayID.STANDARD);
            }
        });
        jPanel_SRAMSections.add(jComboBox_selectProbe, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 40, -1, -1));

        jSeparator1.setPreferredSize(new java.awt.Dimension(400, 10));
        // Separates the controls at the top from the diagram below.
        jPanel_SRAMSections.add(jSeparator1, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 80, 430, -1));

        jPanel_Left.add(jPanel_SRAMSections);

        add(jPanel_Left, java.awt.BorderLayout.CENTER);

        jPanel_Right.setBackground(new java.awt.Color(30, 30, 30));
        jPanel_Right.setPreferredSize(new java.awt.Dimension(130, 670));
        jPanel_Right.setLayout(new java.awt.FlowLayout(java.awt.FlowLayout.CENTER, 10, 10));

        jPanel_FreeRAM.setBackground(new java.awt.Color(40, 40, 40));
        jPanel_FreeRAM.setBorder(javax.swing.BorderFactory.createLineBorder(new java.awt.Color(75, 75, 75)));
        jPanel_FreeRAM.setPreferredSize(new java.awt.Dimension(110, 110));
        jPanel_FreeRAM.setLayout(new org.netbeans.lib.awtextra.AbsoluteLayout());

        this.jLabel_Title1.setBackground(new java.awt.Color(50, 50, 50));
        this.jLabel_Title1.setFont(new java.awt.Font("SansSerif", 1, 13)); // NOI18N
        this.jLabel_Title1.setForeground(new java.awt.Color(164, 164, 164));
        this.jLabel_Title1.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
        this.jLabel_Title1.setText("FREE RAM");
        this.jLabel_Title1.setBorder(javax.swing.BorderFactory.createLineBorder(new java.awt.Color(75, 75, 75)));
        this.jLabel_Title1.setOpaque(true);
        this.jLabel_Title1.setPreferredSize(new java.awt.Dimension(650, 30));
        this.jLabel_Title1.setRequestFocusEnabled(false);
        jPanel_FreeRAM.add(this.jLabel_Title1, new org.netbeans.lib.awtextra.AbsoluteConstraints(0, 0, 110, -1));

        jLabel_FreeRAM0.setFont(new java.awt.Font("SansSerif", 0, 11)); // NOI18N
        jLabel_FreeRAM0.setForeground(new java.awt.Color(164, 164, 164));
        jLabel_FreeRAM0.setText("Probe 0 :");
        jLabel_FreeRAM0.setToolTipText("Probe 0 is set in HC_communicate() function");
        jLabel_FreeRAM0.setPreferredSize(new java.awt.Dimension(90, 20));
        jLabel_FreeRAM0.setRequestFocusEnabled(false);
        jPanel_FreeRAM.add(jLabel_FreeRAM0, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 40, 50, -1));

        jLabel_FreeRAM1.setFont(new java.awt.Font("SansSerif", 0, 11)); // NOI18N
        jLabel_FreeRAM1.setForeground(new java.awt.Color(164, 164, 164));
        jLabel_FreeRAM1.setText("Probe 1 :");
        jLabel_FreeRAM1.setToolTipText("User defined");
        jLabel_FreeRAM1.setPreferredSize(new java.awt.Dimension(90, 20));
        jLabel_FreeRAM1.setRequestFocusEnabled(false);
        jPanel_FreeRAM.add(jLabel_FreeRAM1, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 60, 50, -1));

        jLabel_FreeRAM2.setFont(new java.awt.Font("SansSerif", 0, 11)); // NOI18N
        jLabel_FreeRAM2.setForeground(new java.awt.Color(164, 164, 164));
        jLabel_FreeRAM2.setText("Probe 2 :");
        jLabel_FreeRAM2.setToolTipText("User defined");
        jLabel_FreeRAM2.setPreferredSize(new java.awt.Dimension(90, 20));
        jLabel_FreeRAM2.setRequestFocusEnabled(false);
        jPanel_FreeRAM.add(jLabel_FreeRAM2, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 80, 50, -1));

        jLabel_FreeRAM_measurement0.setFont(new java.awt.Font("SansSerif", 0, 11)); // NOI18N
        jLabel_FreeRAM_measurement0.setForeground(new java.awt.Color(164, 164, 164));
        // Readings start as "-", the same text used for negative values and after a disconnect.
        jLabel_FreeRAM_measurement0.setText("-");
        jLabel_FreeRAM_measurement0.setToolTipText("Probe 0 is set in HC_communicate() function");
        jLabel_FreeRAM_measurement0.setPreferredSize(new java.awt.Dimension(90, 20));
        jLabel_FreeRAM_measurement0.setRequestFocusEnabled(false);
        // Values sit at x 70, beside the probe names at x 10, one row of 20 pixels per probe.
        jPanel_FreeRAM.add(jLabel_FreeRAM_measurement0, new org.netbeans.lib.awtextra.AbsoluteConstraints(70, 40, 40, -1));

        jLabel_FreeRAM_measurement1.setFont(new java.awt.Font("SansSerif", 0, 11)); // NOI18N
        jLabel_FreeRAM_measurement1.setForeground(new java.awt.Color(164, 164, 164));
        jLabel_FreeRAM_measurement1.setText("-");
        jLabel_FreeRAM_measurement1.setToolTipText("User defined");
        jLabel_FreeRAM_measurement1.setPreferredSize(new java.awt.Dimension(90, 20));
        jLabel_FreeRAM_measurement1.setRequestFocusEnabled(false);
        jPanel_FreeRAM.add(jLabel_FreeRAM_measurement1, new org.netbeans.lib.awtextra.AbsoluteConstraints(70, 60, 40, -1));

        jLabel_FreeRAM_measurement2.setFont(new java.awt.Font("SansSerif", 0, 11)); // NOI18N
        jLabel_FreeRAM_measurement2.setForeground(new java.awt.Color(164, 164, 164));
        jLabel_FreeRAM_measurement2.setText("-");
        jLabel_FreeRAM_measurement2.setToolTipText("User defined");
        jLabel_FreeRAM_measurement2.setPreferredSize(new java.awt.Dimension(90, 20));
        jLabel_FreeRAM_measurement2.setRequestFocusEnabled(false);
        jPanel_FreeRAM.add(jLabel_FreeRAM_measurement2, new org.netbeans.lib.awtextra.AbsoluteConstraints(70, 80, 40, -1));

        jPanel_Right.add(jPanel_FreeRAM);

        // The free RAM panel takes the east edge of the root layout, beside the sections panel in
        // the centre.
        add(jPanel_Right, java.awt.BorderLayout.EAST);
    }


    
}
