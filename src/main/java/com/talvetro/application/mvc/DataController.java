/*
 * Shared base for the data controllers: it passes the main controller up and keeps the application
 * controller for subclasses.
 */
package com.talvetro.application.mvc;

 public class DataController extends DelegateController {
     protected ApplicationController mApplicationController;

     public DataController(Controller _refController, ApplicationController _refApplicationController) {
         super(_refController);
         mApplicationController = _refApplicationController;
     }

 }
