/*
 * Main application controller: it hands the start arguments to its base and, when asked, builds
 * one application controller plus five data controllers. It then exposes them, together with the
 * base model and view, through typed getters.
 */
package com.talvetro.application.mvc;

import com.talvetro.mvc.AbstractController;

public final class Controller extends AbstractController
{
    private ApplicationController mApplicationController;
    private DataController_Application dataControllerApplication;
    private DataController_Chart dataControllerChart;
    private DataController_IO dataControllerIO;
    private DataController_Arduino dataControllerArduino;
    private DataController_Emotiv dataControllerEmotiv;

    public Controller(String[] rArgStringList)
    {
        super(rArgStringList);
    }

    @Override
    protected final void instanciateDelegateControllers()
    {
        // The application controller must be created first, since every data controller receives
        // it in its constructor. Reordering would pass null to them.
        mApplicationController = new ApplicationController(this);
        dataControllerApplication = new DataController_Application(this, mApplicationController);
        dataControllerChart = new DataController_Chart(this, mApplicationController);
        dataControllerIO = new DataController_IO(this, mApplicationController);
        dataControllerArduino = new DataController_Arduino(this, mApplicationController);
        dataControllerEmotiv = new DataController_Emotiv(this, mApplicationController);
    }

    /**
     * Narrows the base field to this application's Model. A model of any other type would fail
     * here with a ClassCastException.
     */
    public final Model getModel()
    {
        return (Model) mModel;
    }

    public final View getView()
    {
        return (View) mView;
    }

    public final ApplicationController getApplicationController()
    {
        return mApplicationController;
    }

    public final DataController_Application getDataController_Application()
    {
        return dataControllerApplication;
    }

    public final DataController_Chart getDataController_Chart()
    {
        return dataControllerChart;
    }

    public final DataController_IO getDataController_IO()
    {
        return dataControllerIO;
    }

    public final DataController_Arduino getDataController_Arduino()
    {
        return dataControllerArduino;
    }

    public final DataController_Emotiv getDataController_Emotiv()
    {
        return dataControllerEmotiv;
    }
}
