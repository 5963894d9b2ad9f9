/*
 * Builds a small arithmetic challenge: gen picks two operands and either addition or subtraction,
 * toString renders the question and value returns the expected answer. gen must run before value
 * or toString.
 */
package com.syravel.welifeshop.util;

import java.util.Random;

/**
 * 简单算术验证码
 */
public class Verification {
    int leftOperand;
    int rightOperand;
    private Operation mOperation;

    public void gen() {
        // random(5) gives 5 to 9 and random(0) gives 0 to 4, so a subtraction result is never
        // below 1, e.g. 5 - 4 = 1.
        leftOperand = random(1 + 4);
        rightOperand = random(0);

        // values().length is 4, so nextInt(2) yields only 0 or 1, that is addition or subtraction.
        int operation = new Random().nextInt(Operation.values().length - 2);
        switch (operation) {
            case 0:
                mOperation = Operation.kAdd;
                break;
            case 1:
                mOperation = Operation.kDel;
                break;
            case 2:
                break;
        }
    }

    /**
     * Returns left plus a uniform pick from 0 to 4 inclusive.
     */
    private int random(int left) {
        return new Random().nextInt(4 + 1) + left;
    }

    public int value() {
        switch (mOperation) {
            case kAdd:
                return leftOperand + rightOperand;
            case kDel:
                return leftOperand - rightOperand;
        }
        return 0;
    }

    public String toString() {
        String operator = "";
        switch (mOperation) {
            case kAdd:
                operator = "+";
                break;
            case kDel:
                operator = "-";
                break;
        }

        return leftOperand + " " + operator + " " + rightOperand + " =";
    }

    private static enum Operation {
        kAdd,
        kDel,
        kMulti,
        bSub,
    }

}
