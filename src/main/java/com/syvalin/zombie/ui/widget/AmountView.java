/*
 * A TextView that shows prefix, amount and postfix, and counts toward a target in steps instead of
 * jumping. addAmount and subAmount only collect a pending difference. Each update, after deltaTime
 * seconds, moves part of it into the shown amount and redraws the text, growing the step by
 * deltaAmountIncrease until nothing is pending. setAmount drops anything pending and jumps
 * straight to the value.
 */
package com.syvalin.zombie.ui.widget;

/**
 * A textview that is able to animate changes to its amount.
 */
public class AmountView extends TextView {

    /**
     * The part of the target not yet shown, positive or negative. getAmount adds it to the shown
     * amount.
     */
    private int pendingAmount;
    private int amount;

    /**
     * Time that passes before a new deltaAmount is added / subtracted to the true amount.
     */
    private float currentTime, deltaTime;

    /**
     * The amount that is added / subtracted to the true amount after every deltaTime seconds.
     */
    private int deltaAmount = 1;

    /**
     * The deltaAmount will increase by this value every step.
     */
    private int deltaAmountIncrease = 0;

    private String prefix = "";
    private String postfix = "";

    public boolean allowNegative;

    private int initialDeltaAmount = 1;

    public AmountView(){
        refresh();

    }

    public void refresh(){
        setText(prefix + Integer.toString(amount) + postfix);
    }

    public void setPrefix(String prefix) {
        this.prefix = prefix;
        refresh();
    }

    public void setPostfix(String postfix) {
        this.postfix = postfix;
        refresh();
    }

    public void setDeltaTime(float deltaTime){
        this.deltaTime = deltaTime;
    }

    public void setDeltaAmount(int deltaAmount){
        this.initialDeltaAmount = deltaAmount;
        this.deltaAmount = deltaAmount;
    }

    public void setDeltaAmountIncrease(int deltaAmountIncrease){
        this.deltaAmountIncrease = deltaAmountIncrease;
    }



    /**
     * Clearing the pending difference stops any count in progress. deltaAmount is not reset here.
     */
    public void setAmount(int amount){
        pendingAmount = 0;
        this.amount = amount;
        refresh();
    }

    public void addAmount(int add){
        this.pendingAmount += add;
    }

    public void subAmount(int sub){
        this.pendingAmount -= sub;
    }

    public int getAmount(){
        return amount + pendingAmount;
    }

    public boolean isCounting(){
        return pendingAmount != 0;
    }

    private void resetDeltaAmount(){
        deltaAmount = initialDeltaAmount;
    }

    @Override
    public void update(float delta){
        currentTime += delta;

        // currentTime keeps growing while nothing is pending, so the first step after addAmount
        // can happen at once. With the default deltaTime of 0, every update takes a step.
        if(pendingAmount != 0 && currentTime >= deltaTime){
            currentTime = 0;

            if(pendingAmount > 0){
                // Example: pending 10, step 1, increase 1. The steps add 1, 2 and 3, leaving 4
                // pending with a step of 4. The last step adds exactly 4 and finishes the count.
                if(pendingAmount >= deltaAmount){
                    amount += deltaAmount;
                    pendingAmount -= deltaAmount;
                }
                else{
                    amount += pendingAmount;
                    pendingAmount = 0;
                }
            }
            else{
                // This mirrors the positive branch. When less than a full step remains, the
                // leftover is added in one go.
                if(pendingAmount <= -deltaAmount){
                    amount -= deltaAmount;
                    pendingAmount += deltaAmount;
                }
                else{
                    amount += pendingAmount;
                    pendingAmount = 0;
                }
            }

            // After a count finishes, the step goes back to the value set in setDeltaAmount, so
            // the next count starts slowly again.
            if(pendingAmount == 0){
                resetDeltaAmount();
            }
            else if(deltaAmountIncrease > 0){
                deltaAmount += deltaAmountIncrease;
            }
            refresh();
        }

        // Only the shown amount is clamped to 0. A pending negative amount keeps counting down and
        // is clamped again on each update.
        if(!allowNegative && amount < 0){
            amount = 0;
            refresh();
        }
        super.update(delta);
    }
}
