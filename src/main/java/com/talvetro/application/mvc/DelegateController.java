package com.talvetro.application.mvc;

/**
 * Abstract Class regrouping common structure of delegate controllers 
 *
 */
public abstract class DelegateController
{
	/** Main controller */
    protected Controller mController;
    /** View managed by the controller */
    protected View mView;
    /** Model managed by the controller */
    protected Model mModel;
    
    /**
     * Default Constructor
     * @param controller Main Controller associated to this Controller Delegate 
     */
    public DelegateController(Controller controller)
    {
        mController = controller;
        mView = mController.getView();
        mModel = mController.getModel();
    }
}
