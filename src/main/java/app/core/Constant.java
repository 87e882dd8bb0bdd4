package app.core;

import kotlin.jvm.internal.DefaultConstructorMarker;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

@kotlin.Metadata(bv = {1, 0, 3}, d1 = "\0,\n\u0002\u0018\u0002\n\u0002\u0010\0\n\u0002\b\u0002\n\u0002\u0010\u000e\n\u0002\b\u0003\n\u0002\u0010\r\n\u0002\b\u0007\n\u0002\u0010\u0007\n\u0002\b'\n\u0002\u0010\b\n\u0002\b\u000b\b\u00c6\u0002\u0018\u00002\u00020\u0001:\u0005>?@ABB\u0007\b\u0002\u00a2\u0006\u0002\u0010\u0002R\u0014\u0010\u0003\u001a\u00020\u0004X\u0086D\u00a2\u0006\b\n\0\u001a\u0004\b\u0005\u0010\u0006R\u0016\u0010\u0007\u001a\u0004\u0018\u00010\bX\u0086D\u00a2\u0006\b\n\0\u001a\u0004\b\t\u0010\nR\u0014\u0010\u000b\u001a\u00020\u0004X\u0086D\u00a2\u0006\b\n\0\u001a\u0004\b\f\u0010\u0006R\u0014\u0010\r\u001a\u00020\u0004X\u0086D\u00a2\u0006\b\n\0\u001a\u0004\b\u000e\u0010\u0006R\u0014\u0010\u000f\u001a\u00020\u0010X\u0086D\u00a2\u0006\b\n\0\u001a\u0004\b\u0011\u0010\u0012R\u0014\u0010\u0013\u001a\u00020\u0004X\u0086D\u00a2\u0006\b\n\0\u001a\u0004\b\u0014\u0010\u0006R\u0014\u0010\u0015\u001a\u00020\u0004X\u0086D\u00a2\u0006\b\n\0\u001a\u0004\b\u0016\u0010\u0006R\u0014\u0010\u0017\u001a\u00020\u0004X\u0086D\u00a2\u0006\b\n\0\u001a\u0004\b\u0018\u0010\u0006R\u0014\u0010\u0019\u001a\u00020\u0004X\u0086D\u00a2\u0006\b\n\0\u001a\u0004\b\u001a\u0010\u0006R\u000e\u0010\u001b\u001a\u00020\u0004X\u0086T\u00a2\u0006\u0002\n\0R\u0014\u0010\u001c\u001a\u00020\u0004X\u0086D\u00a2\u0006\b\n\0\u001a\u0004\b\u001d\u0010\u0006R\u0014\u0010\u001e\u001a\u00020\u0004X\u0086D\u00a2\u0006\b\n\0\u001a\u0004\b\u001f\u0010\u0006R\u000e\u0010 \u001a\u00020\u0004X\u0086T\u00a2\u0006\u0002\n\0R\u000e\u0010!\u001a\u00020\u0004X\u0086T\u00a2\u0006\u0002\n\0R\u000e\u0010\"\u001a\u00020\u0004X\u0086T\u00a2\u0006\u0002\n\0R\u000e\u0010#\u001a\u00020\u0004X\u0086T\u00a2\u0006\u0002\n\0R\u000e\u0010$\u001a\u00020\u0004X\u0086T\u00a2\u0006\u0002\n\0R\u000e\u0010%\u001a\u00020\u0004X\u0086T\u00a2\u0006\u0002\n\0R\u000e\u0010&\u001a\u00020\u0004X\u0086T\u00a2\u0006\u0002\n\0R\u000e\u0010'\u001a\u00020\u0004X\u0086T\u00a2\u0006\u0002\n\0R\u000e\u0010(\u001a\u00020\u0004X\u0086T\u00a2\u0006\u0002\n\0R\u000e\u0010)\u001a\u00020\u0004X\u0086T\u00a2\u0006\u0002\n\0R\u0014\u0010*\u001a\u00020\u0004X\u0086D\u00a2\u0006\b\n\0\u001a\u0004\b+\u0010\u0006R\u0014\u0010,\u001a\u00020\u0004X\u0086D\u00a2\u0006\b\n\0\u001a\u0004\b-\u0010\u0006R\u0014\u0010.\u001a\u00020\u0004X\u0086D\u00a2\u0006\b\n\0\u001a\u0004\b/\u0010\u0006R\u0014\u00100\u001a\u00020\u0004X\u0086D\u00a2\u0006\b\n\0\u001a\u0004\b1\u0010\u0006R\u0016\u00102\u001a\u0004\u0018\u00010\u0001X\u0086D\u00a2\u0006\b\n\0\u001a\u0004\b3\u00104R\u0014\u00105\u001a\u00020\u0004X\u0086D\u00a2\u0006\b\n\0\u001a\u0004\b6\u0010\u0006R\u000e\u00107\u001a\u000208X\u0086T\u00a2\u0006\u0002\n\0R\u000e\u00109\u001a\u000208X\u0086T\u00a2\u0006\u0002\n\0R\u0016\u0010:\u001a\u0004\u0018\u00010\bX\u0086D\u00a2\u0006\b\n\0\u001a\u0004\b;\u0010\nR\u0016\u0010<\u001a\u0004\u0018\u00010\bX\u0086D\u00a2\u0006\b\n\0\u001a\u0004\b=\u0010\n\u00a8\u0006C", d2 = {"Lcom/velvalia/aicloud_speech_transcriber/utils/Constant;", "", "()V", "AGREE_PRIVACY_VERSION_CODE", "", "getAGREE_PRIVACY_VERSION_CODE", "()Ljava/lang/String;", "ALI_PAY", "", "getALI_PAY", "()Ljava/lang/CharSequence;", "APP_PERMISSION_TIP_VERSION_CODE", "getAPP_PERMISSION_TIP_VERSION_CODE", "CN_ASR_PROPERTY_PREFIX", "getCN_ASR_PROPERTY_PREFIX", "DEFAULT_PARAGRAPH_SPACE", "", "getDEFAULT_PARAGRAPH_SPACE", "()F", "EN_ASR_PROPERTY_PREFIX", "getEN_ASR_PROPERTY_PREFIX", "FORCE_UPDATE", "getFORCE_UPDATE", "FORCE_UPDATE_URL", "getFORCE_UPDATE_URL", "KEY_AUDIO_FONT_SIZE", "getKEY_AUDIO_FONT_SIZE", "KEY_AUDIO_ORDER_INFO", "KEY_BANNER_IMGS", "getKEY_BANNER_IMGS", "KEY_BANNER_IMGS_LAST_SAVETIME", "getKEY_BANNER_IMGS_LAST_SAVETIME", "KEY_FILE_DATE", "KEY_FILE_DURATION", "KEY_FILE_FROM_PEN", "KEY_FILE_NAME", "KEY_FILE_PATH", "KEY_FILE_SIZE", "KEY_TASK_DOMAIN", "KEY_TASK_ID", "KEY_TASK_INFO", "KEY_TASK_LAN", "LASTEST_APP_VERISON", "getLASTEST_APP_VERISON", "LASTEST_APP_VERISON_CODE", "getLASTEST_APP_VERISON_CODE", "LAST_CHECK_FORCE_UPDATE_REQUEST_VERISON_CODE", "getLAST_CHECK_FORCE_UPDATE_REQUEST_VERISON_CODE", "LOGIN_PWD_REGIX", "getLOGIN_PWD_REGIX", "ORDER_TRANS_FAILURE", "getORDER_TRANS_FAILURE", "()Ljava/lang/Object;", "REQUET_LASTEST_APP_VERISON_INFO_TIME", "getREQUET_LASTEST_APP_VERISON_INFO_TIME", "SOURCE_PEN", "", "SOURCE_PHONE", "UNION_PAY", "getUNION_PAY", "WX_PAY", "getWX_PAY", "ErrorCode", "HistoryFragmentConst", "OrderJobStatus", "OrderStatus", "RecorderPen", "app_YingyongbaoRelease"}, k = 1, mv = {1, 1, 16})
public final class Constant {
    @NotNull
    public static String AGREE_PRIVACY_VERSION_CODE;
    @Nullable
    public static final CharSequence ALI_PAY;
    @NotNull
    public static String APP_PERMISSION_TIP_VERSION_CODE;
    @NotNull
    public static String CN_ASR_PROPERTY_PREFIX;
    public static float DEFAULT_PARAGRAPH_SPACE;
    @NotNull
    public static String EN_ASR_PROPERTY_PREFIX;
    @NotNull
    public static String FORCE_UPDATE;
    @NotNull
    public static String FORCE_UPDATE_URL;
    @NotNull
    public static String KEY_AUDIO_FONT_SIZE;
    @NotNull
    public static final String KEY_AUDIO_ORDER_INFO = "key_audio_order_info";
    @NotNull
    public static String KEY_BANNER_IMGS;
    @NotNull
    public static String KEY_BANNER_IMGS_LAST_SAVETIME;
    @NotNull
    public static final String KEY_FILE_DATE = "key_file_date";
    @NotNull
    public static final String KEY_FILE_DURATION = "key_file_duration";
    @NotNull
    public static final String KEY_FILE_FROM_PEN = "key_file_from_pen";
    @NotNull
    public static final String KEY_FILE_NAME = "key_file_name";
    @NotNull
    public static final String KEY_FILE_PATH = "key_file_path";
    @NotNull
    public static final String KEY_FILE_SIZE = "key_file_size";
    @NotNull
    public static final String KEY_TASK_DOMAIN = "key_task_domain";
    @NotNull
    public static final String KEY_TASK_ID = "key_task_id";
    @NotNull
    public static final String KEY_TASK_INFO = "key_task_info";
    @NotNull
    public static final String KEY_TASK_LAN = "key_task_lan";
    @NotNull
    public static String LASTEST_APP_VERISON;
    @NotNull
    public static String LASTEST_APP_VERISON_CODE;
    @NotNull
    public static String LAST_CHECK_FORCE_UPDATE_REQUEST_VERISON_CODE;
    @NotNull
    public static String LOGIN_PWD_REGIX;
    @Nullable
    public static final Object ORDER_TRANS_FAILURE;
    @NotNull
    public static String REQUET_LASTEST_APP_VERISON_INFO_TIME;
    public static final int SOURCE_PEN = 1;
    public static final int SOURCE_PHONE = 2;
    @Nullable
    public static final CharSequence UNION_PAY;
    @Nullable
    public static final CharSequence WX_PAY;
    public static final Constant INSTANCE;

    static {
        Constant constant = new Constant();
        INSTANCE = constant;
        EN_ASR_PROPERTY_PREFIX = "en_16k_common";
        CN_ASR_PROPERTY_PREFIX = "cn_16k_huiyi";
        KEY_AUDIO_FONT_SIZE = "audio_font_size";
        LASTEST_APP_VERISON = "lastest_app_verison";
        KEY_BANNER_IMGS_LAST_SAVETIME = "key_banner_imgs_last_savetime";
        KEY_BANNER_IMGS = "key_banner_imgs";
        ALI_PAY = "ali";
        WX_PAY = "wx";
        UNION_PAY = "union";
        ORDER_TRANS_FAILURE = 6;
        LOGIN_PWD_REGIX = "^(?![^a-zA-Z]+$)(?!\\D+$).{8,16}$";
        LASTEST_APP_VERISON_CODE = "lastest_app_verison_code";
        LAST_CHECK_FORCE_UPDATE_REQUEST_VERISON_CODE = "last_check_force_update_request_verison_code";
        FORCE_UPDATE = "force_update";
        REQUET_LASTEST_APP_VERISON_INFO_TIME = "requet_lastest_app_verison_info_time";
        AGREE_PRIVACY_VERSION_CODE = "agree_privacy_version_code";
        APP_PERMISSION_TIP_VERSION_CODE = "app_permission_tip_version_code";
        FORCE_UPDATE_URL = "force_update_url";
        DEFAULT_PARAGRAPH_SPACE = 10.0f;
    }

    @NotNull
    public final String getEN_ASR_PROPERTY_PREFIX() {
        return EN_ASR_PROPERTY_PREFIX;
    }

    @NotNull
    public final String getCN_ASR_PROPERTY_PREFIX() {
        return CN_ASR_PROPERTY_PREFIX;
    }

    @NotNull
    public final String getKEY_AUDIO_FONT_SIZE() {
        return KEY_AUDIO_FONT_SIZE;
    }

    @NotNull
    public final String getLASTEST_APP_VERISON() {
        return LASTEST_APP_VERISON;
    }

    @NotNull
    public final String getKEY_BANNER_IMGS_LAST_SAVETIME() {
        return KEY_BANNER_IMGS_LAST_SAVETIME;
    }

    @NotNull
    public final String getKEY_BANNER_IMGS() {
        return KEY_BANNER_IMGS;
    }

    @Nullable
    public final CharSequence getALI_PAY() {
        return ALI_PAY;
    }

    @Nullable
    public final CharSequence getWX_PAY() {
        return WX_PAY;
    }

    @Nullable
    public final CharSequence getUNION_PAY() {
        return UNION_PAY;
    }

    @Nullable
    public final Object getORDER_TRANS_FAILURE() {
        return ORDER_TRANS_FAILURE;
    }

    @NotNull
    public final String getLOGIN_PWD_REGIX() {
        return LOGIN_PWD_REGIX;
    }

    @NotNull
    public final String getLASTEST_APP_VERISON_CODE() {
        return LASTEST_APP_VERISON_CODE;
    }

    @NotNull
    public final String getLAST_CHECK_FORCE_UPDATE_REQUEST_VERISON_CODE() {
        return LAST_CHECK_FORCE_UPDATE_REQUEST_VERISON_CODE;
    }

    @NotNull
    public final String getFORCE_UPDATE() {
        return FORCE_UPDATE;
    }

    @NotNull
    public final String getREQUET_LASTEST_APP_VERISON_INFO_TIME() {
        return REQUET_LASTEST_APP_VERISON_INFO_TIME;
    }

    @NotNull
    public final String getAGREE_PRIVACY_VERSION_CODE() {
        return AGREE_PRIVACY_VERSION_CODE;
    }

    @NotNull
    public final String getAPP_PERMISSION_TIP_VERSION_CODE() {
        return APP_PERMISSION_TIP_VERSION_CODE;
    }

    @NotNull
    public final String getFORCE_UPDATE_URL() {
        return FORCE_UPDATE_URL;
    }

    public final float getDEFAULT_PARAGRAPH_SPACE() {
        return DEFAULT_PARAGRAPH_SPACE;
    }

    @kotlin.Metadata(bv = {1, 0, 3}, d1 = "\0\f\n\u0002\u0018\u0002\n\u0002\u0010\0\n\u0002\b\u0003\u0018\0 \u00032\u00020\u0001:\u0001\u0003B\u0005\u00a2\u0006\u0002\u0010\u0002\u00a8\u0006\u0004", d2 = {"Lcom/velvalia/aicloud_speech_transcriber/utils/Constant$HistoryFragmentConst;", "", "()V", "Companion", "app_YingyongbaoRelease"}, k = 1, mv = {1, 1, 16})
    public static final class HistoryFragmentConst {
        public static final int ONE = 1;
        public static final int ZERO = 0;
        public static final Companion Companion = new Companion((DefaultConstructorMarker) null);

        public static final class Companion {
            public Companion() {
            }

            public /* synthetic */ Companion(DefaultConstructorMarker marker) {
                this();
            }
        }
    }

    @kotlin.Metadata(bv = {1, 0, 3}, d1 = "\0\f\n\u0002\u0018\u0002\n\u0002\u0010\0\n\u0002\b\u0003\u0018\0 \u00032\u00020\u0001:\u0001\u0003B\u0005\u00a2\u0006\u0002\u0010\u0002\u00a8\u0006\u0004", d2 = {"Lcom/velvalia/aicloud_speech_transcriber/utils/Constant$OrderStatus;", "", "()V", "Companion", "app_YingyongbaoRelease"}, k = 1, mv = {1, 1, 16})
    public static final class OrderStatus {
        public static final Companion Companion = new Companion((DefaultConstructorMarker) null);
        public static final Companion INSTANCE = Companion;
        @Nullable
        public static final Integer STATUS_MINUS_FOUR;
        public static int STATUS_MINUS_ONE;
        @Nullable
        public static final Integer STATUS_MINUS_THREE;
        @Nullable
        public static final Integer STATUS_NULL = null;
        public static int STATUS_ONE;
        public static final int STATUS_ZERO;
        public static int STATUS_THREE;
        public static int STATUS_FOUR;
        public static int STATUS_FIVE;
        public static int STATUS_TWO;

        public static final class Companion {
            public Companion() {
            }

            public /* synthetic */ Companion(DefaultConstructorMarker marker) {
                this();
            }

            public final int getStatusMinusOne() {
                return OrderStatus.STATUS_MINUS_ONE;
            }

            @Nullable
            public final Integer getStatusMinusFour() {
                return OrderStatus.STATUS_MINUS_FOUR;
            }

            @Nullable
            public final Integer getStatusMinusThree() {
                return OrderStatus.STATUS_MINUS_THREE;
            }

            public final int getStatusZero() {
                return OrderStatus.STATUS_ZERO;
            }

            public final int getStatusOne() {
                return OrderStatus.STATUS_ONE;
            }

            public final int getStatusTwo() {
                return OrderStatus.STATUS_TWO;
            }

            public final int getStatusThree() {
                return OrderStatus.STATUS_THREE;
            }

            public final int getStatusFour() {
                return OrderStatus.STATUS_FOUR;
            }

            @Nullable
            public final Integer getStatusNull() {
                return OrderStatus.STATUS_NULL;
            }

            public final int getStatusFive() {
                return OrderStatus.STATUS_FIVE;
            }
        }

        static {
            STATUS_MINUS_ONE = -1;
            STATUS_ZERO = 0;
            STATUS_ONE = 1;
            STATUS_TWO = 2;
            STATUS_THREE = 3;
            STATUS_FOUR = 4;
            STATUS_FIVE = 5;
            STATUS_MINUS_FOUR = -4;
            STATUS_MINUS_THREE = -3;
            STATUS_MINUS_ONE = -1;
            STATUS_ONE = 1;
            STATUS_TWO = 2;
            STATUS_THREE = 3;
            STATUS_FOUR = 4;
            STATUS_FIVE = 5;
        }
    }

    @kotlin.Metadata(bv = {1, 0, 3}, d1 = "\0\f\n\u0002\u0018\u0002\n\u0002\u0010\0\n\u0002\b\u0003\u0018\0 \u00032\u00020\u0001:\u0001\u0003B\u0005\u00a2\u0006\u0002\u0010\u0002\u00a8\u0006\u0004", d2 = {"Lcom/velvalia/aicloud_speech_transcriber/utils/Constant$OrderJobStatus;", "", "()V", "Companion", "app_YingyongbaoRelease"}, k = 1, mv = {1, 1, 16})
    public static final class OrderJobStatus {
        public static final Companion Companion = new Companion((DefaultConstructorMarker) null);
        public static final int JOB_STATUS_FIVE = 5;
        public static final int JOB_STATUS_FOUR = 4;
        public static final int JOB_STATUS_ONE = 1;
        public static final int JOB_STATUS_SIX = 6;
        public static final int JOB_STATUS_THREE = 3;
        public static final int JOB_STATUS_TWO = 2;
        public static final int JOB_STATUS_ZERO = 0;

        public static final class Companion {
            public Companion() {
            }

            public /* synthetic */ Companion(DefaultConstructorMarker marker) {
                this();
            }
        }
    }

    @kotlin.Metadata(bv = {1, 0, 3}, d1 = "\0\f\n\u0002\u0018\u0002\n\u0002\u0010\0\n\u0002\b\u0003\u0018\0 \u00032\u00020\u0001:\u0001\u0003B\u0005\u00a2\u0006\u0002\u0010\u0002\u00a8\u0006\u0004", d2 = {"Lcom/velvalia/aicloud_speech_transcriber/utils/Constant$RecorderPen;", "", "()V", "Companion", "app_YingyongbaoRelease"}, k = 1, mv = {1, 1, 16})
    public static final class RecorderPen {
        public static final Companion Companion = new Companion((DefaultConstructorMarker) null);
        @NotNull
        public static final String KEY_BLE_CONNECT_STATUS = "key_ble_connect_stauts";
        @NotNull
        public static final String KEY_BUND_BLE_DEVICES_SN = "key_bund_ble_devices_sn";

        public static final class Companion {
            public Companion() {
            }

            public /* synthetic */ Companion(DefaultConstructorMarker marker) {
                this();
            }
        }
    }

    @kotlin.Metadata(bv = {1, 0, 3}, d1 = "\0\f\n\u0002\u0018\u0002\n\u0002\u0010\0\n\u0002\b\u0003\u0018\0 \u00032\u00020\u0001:\u0001\u0003B\u0005\u00a2\u0006\u0002\u0010\u0002\u00a8\u0006\u0004", d2 = {"Lcom/velvalia/aicloud_speech_transcriber/utils/Constant$ErrorCode;", "", "()V", "Companion", "app_YingyongbaoRelease"}, k = 1, mv = {1, 1, 16})
    public static final class ErrorCode {
        public static final int ERROR_CODE_NONE = 0;
        public static final Companion Companion = new Companion((DefaultConstructorMarker) null);

        public static final class Companion {
            public Companion() {
            }

            public /* synthetic */ Companion(DefaultConstructorMarker marker) {
                this();
            }

            public final int getErrorCodeNone() {
                return ErrorCode.ERROR_CODE_NONE;
            }
        }
    }
}
