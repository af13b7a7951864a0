/* Stand-in for the ad-mediation SDK's ration (outside code that can't be had here): one network's entry of the mediation config. */
package com.adsmogo.model.obj;

public class Ration {
    /** The network's key as the mediation config gives it (plain id or JSON, per network). */
    public String key;
    public boolean testmodel;

    public Ration(String key, boolean testmodel) {
        this.key = key;
        this.testmodel = testmodel;
    }
}
