/*
 * Base for panels that share one Linker. setLinker stores the linker and calls the subclass's
 * configureLinkerPanels. It then passes the same linker down to every sub-panel in
 * mSubBasisPanel_Config_List that is itself a Linker_AbstractPanel, recursing through nested
 * panels and skipping the others.
 */
package com.talvetro.devices.linker;

import com.talvetro.mvc.BasisPanel;

public abstract class Linker_AbstractPanel extends BasisPanel
{
    protected Linker mLinker ;

    public Linker_AbstractPanel()
    {
        super() ;
    }

    public void setLinker(Linker linker)
    {
        mLinker = linker ;

        this.configureLinkerPanels();

        for (BasisPanel basisPanel : mSubBasisPanel_Config_List)
        {
            // isAssignableFrom also matches subclasses, so this behaves like an instanceof check.
            if (Linker_AbstractPanel.class.isAssignableFrom(basisPanel.getClass()))
            {
                ((Linker_AbstractPanel)basisPanel).setLinker(linker);
            }
        }
    }

    public Linker getLinker()
    {
        return mLinker;
    }

    protected abstract void configureLinkerPanels ();
}
