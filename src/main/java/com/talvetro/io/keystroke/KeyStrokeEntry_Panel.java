/*
 * Shows a single key stroke in a text field and records it when the user presses a key, so a
 * caller can read it back with getKeyStroke. The field's key listener stores every pressed key,
 * but hands focus back and schedules a redraw only once a non-modifier key arrives. The redraw
 * runs through updateDisplay into defineDisplay, which turns the stored stroke into text.
 * setKeyStroke only stores a stroke without redrawing, while clearKeyStroke also empties the
 * field.
 */
package com.talvetro.io.keystroke;

import com.talvetro.application.GUI_Configuration;
import com.talvetro.mvc.BasisPanel;

import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Font;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.util.ArrayList;

import javax.swing.BorderFactory;
import javax.swing.JComponent;
import javax.swing.JTextField;
import javax.swing.KeyStroke;
import javax.swing.SwingWorker;

public class KeyStrokeEntry_Panel
    extends BasisPanel
{
	/**
	 * Last stroke from the key listener or setKeyStroke; null means nothing is shown.
	 */
	private KeyStroke	mKeyStroke;
	private JTextField	jTextField;

	//===========================================
	//  Construction                          ===
	//===========================================

	public KeyStrokeEntry_Panel()
	{
		jTextField = new JTextField();

		setOpaque(false);

		setPreferredSize(new Dimension(120, 30));
		setLayout(new FlowLayout(FlowLayout.CENTER, 0, 0));

		jTextField.setBackground(GUI_Configuration.COLOR_GREY_SETPOINT_TEXT);
		jTextField.setFont(new Font(Font.SANS_SERIF, Font.PLAIN, 12));
		// Placeholder text stays until the first redraw, which replaces it with the stroke text or
		// an empty string.
		jTextField.setText("Key");
		jTextField.setBorder(BorderFactory.createEmptyBorder(1, 5, 1, 1));
		jTextField.setPreferredSize(new Dimension(120, 30));
		jTextField.addKeyListener(new KeyAdapter()
		{
			@Override
			public void keyPressed(KeyEvent evt)
			{
				// Modifier presses also overwrite the stored stroke, so pressing Ctrl and then A
				// leaves the stroke for A with the ctrl modifier.
				mKeyStroke = KeyStroke.getKeyStrokeForEvent(evt);

				if (mKeyStroke.getKeyCode() != KeyEvent.VK_ALT &&
					mKeyStroke.getKeyCode() != KeyEvent.VK_ALT_GRAPH &&
					mKeyStroke.getKeyCode() != KeyEvent.VK_SHIFT &&
					mKeyStroke.getKeyCode() != KeyEvent.VK_CONTROL)
				{
					// Alt, AltGr, Shift and Ctrl on their own neither move focus nor redraw, so
					// the user can hold them while choosing the main key.
					setFocusOn(FocusTarget.CALLER);

					// Refresh the display after a short delay
					new SwingWorker<Object, Object>()
					{
						@Override
						protected Object doInBackground() throws Exception
						{
							// Waits 10 ms on a worker thread so the rewrite of the field's text
							// comes after this key handler has returned.
							Thread.sleep(10);

							updateDisplay(GUI_displayID.STANDARD);

							return null;
						}
					}.execute();
				}
			}
		});

		add(jTextField);
	}

	public void clearKeyStroke()
	{
		mKeyStroke = null;
		updateDisplay(GUI_displayID.STANDARD);
	}

	public void setKeyStroke(KeyStroke aKeyStroke)
	{
		mKeyStroke = aKeyStroke;
	}

	public KeyStroke getKeyStroke()
	{
		return mKeyStroke;
	}

	public JTextField getTextField()
	{
		return jTextField;
	}

    @Override
	protected void defineDisplay(final GUI_displayID aID)
	{
    	// KeyStroke.toString gives text such as "ctrl pressed A", which becomes "ctrl + A", while
    	// "pressed A" with no modifiers becomes " A" with a leading space.
    	if (mKeyStroke != null)
        {
        	String aDisplayStr = mKeyStroke.toString();

        	// Only a stroke with modifiers gets the "+" separator.
        	if (mKeyStroke.getModifiers() != 0)
            {
            	aDisplayStr = aDisplayStr.replaceAll("pressed", "+");
            }
            else
            {
            	aDisplayStr = aDisplayStr.replaceAll("pressed", "");
            }

            jTextField.setText(aDisplayStr);
        }
        else
        {
        	jTextField.setText("");
        }
    }

	@Override
	protected void defineSubPanel_Config_List(ArrayList<BasisPanel> abp_List)
	{
        // Nothing to do -- no item configuration
	}

	@Override
	protected void defineSubPanel_Enable_List(ArrayList<BasisPanel> abp_List)
	{
        // Nothing to do -- no sub panels to enable
	}

	@Override
	protected void defineSubComponent_Enable_List(ArrayList<JComponent> acp_List)
	{
        // Nothing to do -- no child components to enable
	}

	@Override
	protected void defineSubPanel_DisplayUpdate_List(ArrayList<BasisPanel> abp_List)
	{
        // Nothing to do -- no sub panel update required.
	}

	@Override
	protected void prepareDisplay(final GUI_displayID aID)
	{
        // Nothing to do -- no display preparation required.
	}
}
