package com.cyralio.dozimap.Model;

import java.io.Serializable;

/**
 * Name and code pair for one state, listed by StateActivity.
 */
public class State implements Serializable {
    private String stateName;
    private String stateCode;

    public State(String stateName, String stateCode) {
        this.stateName = stateName;
        this.stateCode = stateCode;
    }

    public String getStateName() {
        return stateName;
    }

    public String getStateCode() {
        return stateCode;
    }
}
