/*
 * Scans a QR code with the legacy Camera API. When the trimmed text matches the serial of a pen
 * from the current Bluetooth scan, it posts a BleDeviceEvent for that pen and closes. The camera
 * opens once the preview surface exists, is released in onPause and is reopened in onResume. Every
 * preview frame goes through the zxing QRCodeReader until a match is found.
 */
package com.velvalia.recorder_pen.ui;

import android.hardware.Camera;
import android.os.Bundle;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import androidx.appcompat.app.AppCompatActivity;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.PlanarYUVLuminanceSource;
import com.google.zxing.Result;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;
import com.torsatec.penblesdk.entity.BleDevice;
import com.velvalia.aicloud_speech_transcriber.R;
import com.velvalia.recorder_pen.data.model.BleDeviceEvent;

import org.greenrobot.eventbus.EventBus;

import app.common.util.ToastUtils;
import app.pen.sync.PenConnectManager;
import app.ui.CaptureCancelListener;

/** Reads the pen's serial number from its QR code with the camera and connects that pen (if the last scan saw it). */
public final class CustomCaptureActivity extends AppCompatActivity implements SurfaceHolder.Callback, Camera.PreviewCallback {
    private final QRCodeReader reader = new QRCodeReader();
    private Camera camera;
    private SurfaceHolder holder;
    /**
     * The last serial that had no match, so the not-found toast appears once per code instead of
     * on every frame.
     */
    private String lastText;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_custom_capture);
        findViewById(R.id.iv_back).setOnClickListener(new CaptureCancelListener(this));
        ((SurfaceView) findViewById(R.id.sv_preview)).getHolder().addCallback(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // On first start the surface is not ready yet and surfaceCreated opens the camera. After a
        // pause the surface may still exist, so the camera is reopened here.
        if (holder != null && camera == null) {
            surfaceCreated(holder);
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (camera != null) {
            // The callback is removed before release so no frame arrives for a released camera;
            // setting camera to null lets onResume reopen it.
            camera.setPreviewCallback(null);
            camera.stopPreview();
            camera.release();
            camera = null;
        }
    }

    @Override
    public void surfaceCreated(SurfaceHolder surfaceHolder) {
        holder = surfaceHolder;
        try {
            // Camera.open() returns null when there is no back camera. That case then fails on the
            // next line and ends in the catch like any other open error.
            camera = Camera.open();
            camera.setPreviewDisplay(holder);
            camera.setPreviewCallback(this);
            camera.startPreview();
        } catch (Exception e) {
            ToastUtils.showToast(this, "无法打开相机");
            finish();
        }
    }

    @Override
    public void surfaceChanged(SurfaceHolder surfaceHolder, int format, int width, int height) {
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder surfaceHolder) {
        holder = null;
    }

    @Override
    public void onPreviewFrame(byte[] data, Camera cam) {
        Camera.Size size = cam.getParameters().getPreviewSize();
        Result result;
        try {
            // Uses the whole preview as the window; in the default NV21 format, the first
            // width×height bytes are the luminance plane. Frames with no readable code throw and
            // are skipped.
            result = reader.decode(new BinaryBitmap(new HybridBinarizer(
                    new PlanarYUVLuminanceSource(data, size.width, size.height, 0, 0, size.width, size.height, false))));
        } catch (Exception e) {
            return;
        }
        String sn = result.getText().trim();
        BleDevice device = PenConnectManager.Companion.getInstance().getScanDevice(sn);
        if (device == null) {
            if (!sn.equals(lastText)) ToastUtils.showToast(this, "未找到该录音笔,请靠近后重试");
            lastText = sn;
            return;
        }
        // Later frames can post no second event while finish takes effect.
        cam.setPreviewCallback(null);
        EventBus.getDefault().post(new BleDeviceEvent(device, null));
        finish();
    }
}
