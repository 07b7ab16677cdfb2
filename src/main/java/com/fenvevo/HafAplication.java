/*
 * Application subclass that stores itself in a static field when created, so other code can reach
 * the running instance through getInstance. It also holds reference lists, a registration object
 * and an error flag that screens share. onCreate replaces the null lists with empty ones before
 * any activity runs.
 */
package com.fenvevo;

import android.app.Application;

import com.fenvevo.model.BodyType;
import com.fenvevo.model.Country;
import com.fenvevo.model.District;
import com.fenvevo.model.Ethnicity;
import com.fenvevo.model.Height;
import com.fenvevo.model.Purpose;
import com.fenvevo.model.Region;
import com.fenvevo.model.Registration;
import com.fenvevo.model.Seek;
import com.fenvevo.model.Status;
import com.fenvevo.model.Suburb;
import com.fenvevo.model.Weight;

import java.util.ArrayList;

public class HafAplication extends Application {

    public ArrayList<Country> countries = null;
    public ArrayList<BodyType> bodyTypes = null;
    public ArrayList<Ethnicity> ethnicity = null;
    public ArrayList<Height> height = null;
    public ArrayList<Purpose> purpose = null;
    public ArrayList<Seek> seek = null;
    public ArrayList<Status> status = null;
    public ArrayList<Weight> weight = null;
    public ArrayList<District> districts = null;
    public ArrayList<Region> region = null;
    public ArrayList<Suburb> suburb = null;
    public Registration registration = null;
    public boolean isErrorResponse;
    /**
     * Set only in onCreate, so it is null until the application object has been created.
     */
    private static HafAplication _instance;

    @Override
    public void onCreate() {
        super.onCreate();

        _instance = this;

        countries = new ArrayList<Country>();
        bodyTypes = new ArrayList<BodyType>();
        height = new ArrayList<Height>();
        purpose = new ArrayList<Purpose>();
        seek = new ArrayList<Seek>();
        status = new ArrayList<Status>();
        weight = new ArrayList<Weight>();
        districts = new ArrayList<District>();
        region = new ArrayList<Region>();
        suburb = new ArrayList<Suburb>();
    }

    /**
     * Returns the instance stored by onCreate, or null if called before that.
     */
    public static HafAplication getInstance() {
        return _instance;
    }

}
