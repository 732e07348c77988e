/*
 * Splits a 16-character card number into four fixed-position pieces. Call decodeCardNumber first
 * and only use the getters after it returns 0. Until then every part stays null, and
 * getCardNumberType throws.
 */
package com.pelneno.saldomiocali.helpers;

public class CardNumberDecoder {
    private String cardNumber;
    private String part1;
    private String part2;
    private String part3;
    private String part4;


    public CardNumberDecoder(String cardNumber){
        this.cardNumber = cardNumber;
    }

    /**
     * Skips the characters at indices 2, 5 and 14. For "1234567890123456" the parts are "12",
     * "45", "78901234" and "6", and getCardNumberType gives "5".
     */
    public int decodeCardNumber(){
        if (this.cardNumber.length() != 16){
            return -1;
        }
        this.part1 = this.cardNumber.substring(0,2);
        this.part2 = this.cardNumber.substring(3,5);
        this.part3 = this.cardNumber.substring(6,14);
        this.part4 = this.cardNumber.substring(15,16);
        return 0;
    }

    public String getCardNumberType(){
        return this.part2.substring(1);
    }

    public String getCardMiddleNumber(){
        return this.part3;
    }

    public String getPart1() {
        return part1;
    }

    public String getPart2() {
        return part2;
    }

    public String getPart3() {
        return part3;
    }

    public String getPart4() {
        return part4;
    }
}
