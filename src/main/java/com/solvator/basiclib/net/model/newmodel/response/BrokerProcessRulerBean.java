/*
 * Holds two lists of steps, traderRules and followerRules, both built from the same RulesBean
 * type. The lists are kept by reference and are null if never set.
 */
package com.solvator.basiclib.net.model.newmodel.response;

import java.util.List;

public class BrokerProcessRulerBean {
    private List<RulesBean> traderRules;
    private List<RulesBean> followerRules;

    public List<RulesBean> getTraderRules() {
        return traderRules;
    }

    public void setTraderRules(List<RulesBean> traderRules) {
        this.traderRules = traderRules;
    }

    public List<RulesBean> getFollowerRules() {
        return followerRules;
    }

    public void setFollowerRules(List<RulesBean> followerRules) {
        this.followerRules = followerRules;
    }

    /**
     * A step has an int index, a name and an action string; nothing here sorts a list by
     * stepIndex, so list order stays as stored and the index defaults to 0.
     */
    public static class RulesBean {
        private int stepIndex;
        private String stepName;
        private String stepAction;

        public int getStepIndex() {
            return stepIndex;
        }

        public void setStepIndex(int stepIndex) {
            this.stepIndex = stepIndex;
        }

        public String getStepName() {
            return stepName;
        }

        public void setStepName(String stepName) {
            this.stepName = stepName;
        }

        public String getStepAction() {
            return stepAction;
        }

        public void setStepAction(String stepAction) {
            this.stepAction = stepAction;
        }
    }
}
