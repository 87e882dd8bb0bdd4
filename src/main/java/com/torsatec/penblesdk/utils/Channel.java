/*
 * Annotation with source retention that names the allowed audio channel counts 1, 2 and 4; it
 * marks int parameters and leaves nothing in compiled classes.
 */
package com.torsatec.penblesdk.utils;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE)
public @interface Channel {
    //单声道
    int SINGLE = 1;
    //双声道
    int STEREO = 2;
    //四声道
    int FOUR = 4;
}
