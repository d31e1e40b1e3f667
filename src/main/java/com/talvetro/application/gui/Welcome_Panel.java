/*
 * Builds a fixed welcome screen: a dark panel that centres one block holding a prompt line above
 * two button columns, one to start a new project and one to open an existing one. All layout is
 * done once in the constructor. Clicks on the two big buttons go through the inherited view to the
 * main frame. The base-class hooks for sub-panel lists and display changes are left empty.
 */
package com.talvetro.application.gui;

import com.talvetro.gui.buttons.ToolbarButton_New_Big;
import com.talvetro.gui.buttons.ToolbarButton_Open_Big;
import com.talvetro.mvc.BasisPanel;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Font;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.util.ArrayList;

import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.SwingConstants;

public class Welcome_Panel extends BasisPanel
{
    private ToolbarButton_New_Big mToolbarButton_New_Big;
    private ToolbarButton_Open_Big mToolbarButton_Open_Big;
    private JPanel jPanel_Main;
    private JPanel jPanel_Main_FirstTime;
    private JPanel jPanel_Main_Buttons;
    private JPanel jPanel_New;
    private JPanel jPanel_separator;
    private JPanel jPanel_Open;
    private JLabel jLabel_Pin23;
    private JLabel jLabel_Pin24;
    private JLabel jLabel_Pin25;
    private JLabel jLabel_Pin28;

    public Welcome_Panel()
    {
        jPanel_Main = new JPanel();
        jPanel_Main_FirstTime = new JPanel();
        jLabel_Pin25 = new JLabel();
        jPanel_Main_Buttons = new JPanel();
        jPanel_New = new JPanel();
        mToolbarButton_New_Big = new ToolbarButton_New_Big();
        jLabel_Pin23 = new JLabel();
        jLabel_Pin28 = new JLabel();
        jPanel_separator = new JPanel();
        jPanel_Open = new JPanel();
        mToolbarButton_Open_Big = new ToolbarButton_Open_Big();
        jLabel_Pin24 = new JLabel();

        setBackground(new Color(30, 30, 30));
        setPreferredSize(new Dimension(960, 475));
        // With the default constraints used when jPanel_Main is added, GridBagLayout puts that
        // single child at its preferred size in the centre cell, so the 800x260 block stays
        // centred in the 960x475 panel and in any larger window.
        setLayout(new GridBagLayout());

        // The inner panels are made transparent so the dark background of this panel shows through
        // them.
        jPanel_Main.setOpaque(false);
        // Height 260 is the 100 of the prompt row plus the 160 of the button row. Both rows are
        // the full 800 wide, so the zero-gap FlowLayout has to wrap, stacking them one above the
        // other.
        jPanel_Main.setPreferredSize(new Dimension(800, 260));
        jPanel_Main.setLayout(new FlowLayout(FlowLayout.CENTER, 0, 0));

        jPanel_Main_FirstTime.setOpaque(false);
        jPanel_Main_FirstTime.setPreferredSize(new Dimension(800, 100));
        jPanel_Main_FirstTime.setLayout(new FlowLayout(FlowLayout.CENTER, 0, 0));

        jLabel_Pin25.setFont(new Font("SansSerif", 0, 24));
        jLabel_Pin25.setForeground(new Color(130, 130, 130));
        jLabel_Pin25.setText("Beginner ?  Start a new project now !");
        jLabel_Pin25.setPreferredSize(new Dimension(400, 32));
        jLabel_Pin25.setRequestFocusEnabled(false);
        jPanel_Main_FirstTime.add(jLabel_Pin25);

        jPanel_Main.add(jPanel_Main_FirstTime);

        jPanel_Main_Buttons.setOpaque(false);
        // This row holds New (200), a blank spacer (100) and Open (200), 500 in all, which the
        // centred FlowLayout places in the middle of the 800 width with 150 on each side.
        jPanel_Main_Buttons.setPreferredSize(new Dimension(800, 160));
        jPanel_Main_Buttons.setLayout(new FlowLayout(FlowLayout.CENTER, 0, 0));

        jPanel_New.setOpaque(false);
        jPanel_New.setPreferredSize(new Dimension(200, 160));
        // Vertical gap 10 spaces the big button from the labels. Each label is 200 wide, the full
        // panel width, so it wraps onto its own line below the button.
        jPanel_New.setLayout(new FlowLayout(FlowLayout.CENTER, 0, 10));
        jPanel_New.add(mToolbarButton_New_Big);

        jLabel_Pin23.setFont(new Font("SansSerif", 0, 20));
        jLabel_Pin23.setForeground(new Color(130, 130, 130));
        jLabel_Pin23.setHorizontalAlignment(SwingConstants.CENTER);
        jLabel_Pin23.setText("New project");
        jLabel_Pin23.setPreferredSize(new Dimension(200, 25));
        jLabel_Pin23.setRequestFocusEnabled(false);
        jPanel_New.add(jLabel_Pin23);

        jLabel_Pin28.setFont(new Font("SansSerif", 0, 20));
        jLabel_Pin28.setForeground(new Color(130, 130, 130));
        jLabel_Pin28.setHorizontalAlignment(SwingConstants.CENTER);
        jLabel_Pin28.setText("New project");
        jLabel_Pin28.setPreferredSize(new Dimension(200, 20));
        jLabel_Pin28.setRequestFocusEnabled(false);
        jPanel_New.add(jLabel_Pin28);

        jPanel_Main_Buttons.add(jPanel_New);

        jPanel_separator.setOpaque(false);
        // Transparent empty panel whose only role is the 100-pixel gap between the two columns.
        jPanel_separator.setPreferredSize(new Dimension(100, 160));

        jPanel_Main_Buttons.add(jPanel_separator);

        jPanel_Open.setOpaque(false);
        jPanel_Open.setPreferredSize(new Dimension(200, 160));
        jPanel_Open.setLayout(new FlowLayout(FlowLayout.CENTER, 0, 10));
        jPanel_Open.add(mToolbarButton_Open_Big);

        jLabel_Pin24.setFont(new Font("SansSerif", 0, 20));
        jLabel_Pin24.setForeground(new Color(130, 130, 130));
        jLabel_Pin24.setHorizontalAlignment(SwingConstants.CENTER);
        jLabel_Pin24.setText("Open project");
        jLabel_Pin24.setPreferredSize(new Dimension(200, 25));
        jLabel_Pin24.setRequestFocusEnabled(false);
        jPanel_Open.add(jLabel_Pin24);

        jPanel_Main_Buttons.add(jPanel_Open);

        jPanel_Main.add(jPanel_Main_Buttons);

        add(jPanel_Main, new GridBagConstraints());

        // The handlers check mView because a click before the base class has a view would
        // otherwise throw a NullPointerException. In that case the click is simply ignored.
        mToolbarButton_New_Big.addMouseListener(() -> {
            if (mView != null)
            {
                mView.getMain_Frame().newProject();
            }
        });
        mToolbarButton_Open_Big.addMouseListener(() -> {
            if (mView != null)
            {
                mView.getMain_Frame().openProject();
            }
        });

    }

    /**
     * Empty overrides: this panel adds nothing to the lists handed to it and does no work when a
     * display is prepared or defined.
     */
    @Override
    protected void defineSubPanel_Config_List(ArrayList<BasisPanel> _refConfiguration_List)
    {
    }

    @Override
    protected void defineSubPanel_DisplayUpdate_List(ArrayList<BasisPanel> _refDisplayUpdate_List)
    {
    }

    @Override
    protected void defineSubPanel_Enable_List(ArrayList<BasisPanel> _refGUI_Enable_List)
    {
    }

    @Override
    protected void defineSubComponent_Enable_List(ArrayList<JComponent> _refComp_Enable_List)
    {
    }

    @Override
    protected void prepareDisplay(GUI_displayID displayID)
    {
    }

    @Override
    protected void defineDisplay(GUI_displayID _GUI_DisplayID)
    {
    }
}
