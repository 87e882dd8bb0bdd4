/*
 * Extends the SDK's ParamProcessor and groups the key names of input-method recognition parameters
 * as constants in a nested class.
 */
package app.speech.engine;

import com.velvalia.hcicloudsdk.common.ParamProcessor;

public class InputParamProcessor extends ParamProcessor {

    public static final class InputParams {
        public static final String INPUT_TYPE = "inputtype";// 输入法的输入类型
        /**
         * 键盘类型数据
         */
        public static final String KEYBOARD = "keyboard";


        public static final String INPUT_MODE = "inputmode";// 输入法的输入方式

        public static final String FAULT_TOLERANT_LEVEL = "faultTolerantLevel";// 输入法纠错容错的级别
    }
}
