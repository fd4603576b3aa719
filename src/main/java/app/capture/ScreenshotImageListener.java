/*
 * Turns the newest frame from the screenshot ImageReader into a saved PNG, then starts the dialog
 * activity and stops the service. Each callback copies the frame's first plane into a bitmap. Only
 * while the service's isCapturing flag is false does it crop the bitmap, encode it, write the
 * file, have the media scanner index it, store a copy in RecordingState and launch
 * CustomServicesDialogActivity. Later frames only log the count. The Image is closed and the
 * padded bitmap recycled whether or not saving succeeds.
 */
package app.capture;

import tasks.DelayedTask;
import state.RecordingState;
import kotlin.ExceptionsKt;
import kotlin.text.StringsKt;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.media.Image;
import android.media.ImageReader;
import android.media.MediaScannerConnection;
import android.util.Log;

import com.jalterio.services.ScreenshotService;
import com.jalterio.ui.CustomServicesDialogActivity;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.nio.ByteBuffer;
import java.sql.Date;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Locale;
import kotlin.jvm.internal.Intrinsics;

public final class ScreenshotImageListener implements ImageReader.OnImageAvailableListener {
    public final ScreenshotService screenshotService;

    public ScreenshotImageListener(ScreenshotService screenshotService) {
        this.screenshotService = screenshotService;
    }

    @Override
    public void onImageAvailable(ImageReader imageReader) {
        ScreenshotService screenshotService = this.screenshotService;
        Intrinsics.checkNotNullParameter(imageReader, "reader");
        Bitmap bitmap = null;
        try {
            // acquireLatestImage drops older queued frames. The service's reader is used rather
            // than the argument.
            Image image = screenshotService.getImageReader().acquireLatestImage();
            try {
                if (image != null) {
                    Image.Plane[] planes = image.getPlanes();
                    Intrinsics.checkNotNullExpressionValue(planes, "getPlanes(...)");
                    ByteBuffer buffer = planes[0].getBuffer();
                    int pixelStride = planes[0].getPixelStride();
                    int rowStride = planes[0].getRowStride();
                    // Rows may be padded beyond the visible width, so the bitmap is widened to match the buffer
                    int rowPadding = rowStride - (screenshotService.width * pixelStride);
                    // For example, width 1080 with pixelStride 4 and rowStride 4352 gives 32
                    // padding bytes and a 1088-pixel bitmap. The saved image is cropped back to the
                    // screen width.
                    int bitmapWidth = screenshotService.width + (rowPadding / pixelStride);
                    bitmap = Bitmap.createBitmap(bitmapWidth, screenshotService.height, Bitmap.Config.ARGB_8888);
                    Intrinsics.checkNotNull(bitmap);
                    // Because the bitmap width includes the padding, each buffer row lands on
                    // exactly one bitmap row and the pixels do not drift sideways from row to row.
                    bitmap.copyPixelsFromBuffer(buffer);
                    // The flag makes this a one-shot save. It is set before any work, so frames
                    // arriving later go straight to the log line, and nothing here resets it.
                    if (!screenshotService.isCapturing) {
                        screenshotService.isCapturing = true;
                        ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
                        // Cropping width by height from the top-left corner drops the padding
                        // columns added above.
                        Bitmap screenshot = Bitmap.createBitmap(bitmap, 0, 0, screenshotService.width, screenshotService.height);
                        Intrinsics.checkNotNullExpressionValue(screenshot, "createBitmap(...)");
                        screenshot.compress(Bitmap.CompressFormat.PNG, 100, byteArrayOutputStream);
                        byte[] byteArray = byteArrayOutputStream.toByteArray();
                        String storeDir = screenshotService.storeDir;
                        if (storeDir == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("mStoreDir");
                            throw null;
                        }
                        DateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd_HH-mm-ss", Locale.getDefault());
                        String timestamp = dateFormat.format(new Date(System.currentTimeMillis()));
                        Intrinsics.checkNotNullExpressionValue(timestamp, "format(...)");
                        // The file name is the formatted local time plus .png, at one-second
                        // resolution.
                        File file = new File(storeDir, StringsKt.replace(timestamp, " ", "", false).concat(".png"));
                        try (FileOutputStream fileOutputStream = new FileOutputStream(file)) {
                            fileOutputStream.write(byteArray);
                            fileOutputStream.flush();
                            // sync forces the bytes to storage before the media scanner is asked
                            // to read the file.
                            fileOutputStream.getFD().sync();
                            fileOutputStream.close();
                            // The scan is inside the try, so a failed write skips it. The error is
                            // only logged, and the steps below still run.
                            MediaScannerConnection.scanFile(screenshotService.getApplicationContext(), new String[]{file.toString()}, null, new MediaScanListener());
                        } catch (Exception e) {
                            Log.e(ScreenshotImageListener.class.getSimpleName(), "Exception writing out screenshot", e);
                        }
                        screenshotService.imageCount++;
                        screenshotService.getHandler().post(new DelayedTask(25, screenshotService));
                        // The padded bitmap is recycled in the finally block, so the state keeps a
                        // bitmap made from the cropped screenshot instead.
                        Bitmap copy = Bitmap.createBitmap(screenshot);
                        Intrinsics.checkNotNullExpressionValue(copy, "createBitmap(...)");
                        RecordingState.screenShot = copy;
                        Context context = screenshotService.serviceContext;
                        if (context == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("context");
                            throw null;
                        }
                        Intent intent = new Intent(context, CustomServicesDialogActivity.class);
                        // NEW_TASK is required to start an activity from a service context.
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        intent.putExtra("isDialogShow", true);
                        screenshotService.startActivity(intent);
                        // The service stops itself right after the dialog is started. The rest of
                        // this callback still completes.
                        screenshotService.stopSelf();
                    }
                    Log.e(screenshotService.logTag, "captured image: " + screenshotService.imageCount);
                }
            } catch (Throwable th) {
                // Close the image before rethrowing, keeping a failure to close as suppressed
                try {
                    // Save failures outside the file write also reach this catch. The Throwable is
                    // rethrown, and if it is an Exception, the outer catch prints it.
                    image.close();
                } catch (Throwable closeError) {
                    ExceptionsKt.addSuppressed(th, closeError);
                }
                throw th;
            }
            if (image != null) {
                // On the normal path the image goes back to the reader so it can deliver more
                // frames.
                image.close();
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (bitmap != null) {
                // This runs on every outcome, including a rethrown Error.
                bitmap.recycle();
            }
        }
    }
}
