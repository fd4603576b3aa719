/*
 * Drives dragging, edge snapping and drop-to-remove for a floating overlay widget, casting the
 * owning service by mode to the brush or the recording widget service. Each event goes first to
 * the service's gesture detector; only events it leaves unconsumed reach the drag logic.
 * ACTION_DOWN stores the widget and finger start positions in the fields, cancels pending snap
 * work and shows the removal target. ACTION_MOVE drags the widget by the finger's offset, or
 * removes it inside a fixed zone. ACTION_UP picks a snap target from the lift point. In recording
 * mode an active recording blocks removal.
 */
package app.capture

import android.app.Service
import android.content.Context
import android.os.Build
import android.os.VibrationEffect
import android.os.Vibrator
import android.util.Log
import android.view.MotionEvent
import android.view.View
import android.view.animation.AccelerateDecelerateInterpolator

import com.jalterio.services.BrushWidgetService
import com.jalterio.services.RecordingWidgetService

import state.RecordingState

import timer.RecordingTimer

import ranges.RangeChecks

/**
 * mode selects which service type the constructor's service is cast to on every event; a service
 * of the other type fails the cast with a ClassCastException.
 */
class WidgetTouchListener(private val service: Service, private val mode: Int) :
    View.OnTouchListener {
    /**
     * Widget layout position captured at ACTION_DOWN. Every ACTION_MOVE adds the finger's total
     * travel to these values rather than to the current position, so truncation does not build up
     * from one move to the next.
     */
    private var startX = 0
    private var startY = 0
    /**
     * Finger position in raw screen coordinates at ACTION_DOWN. Example: startX = 100, startRawX =
     * 500.0 and a move to rawX = 560.7 gives x = 100 + 60 = 160, since toInt() truncates the 60.7
     * offset.
     */
    private var startRawX = 0f
    private var startRawY = 0f

    /**
     * Always returns true, so the view consumes every event, including actions that match no
     * branch such as ACTION_CANCEL. The early returns only skip the drag logic.
     */
    override fun onTouch(v: View, event: MotionEvent): Boolean {
        // Mode 0 serves the brush widget, any other mode the recording widget
        if (mode == 0) {
            // Mode 0 must be paired with a BrushWidgetService, or this cast throws;
            // gestureDetector must also be set before touches arrive, since !! throws on null.
            val brushService = service as BrushWidgetService
            // When the detector reports the event as consumed, handling ends here and no drag
            // field or layout changes for that event.
            if (brushService.gestureDetector!!.onTouchEvent(event)) {
                return true
            }
            // Recomputed on every event from screenHeight, these bound the removal zone tested
            // during ACTION_MOVE. Example: screenHeight = 2400 gives heightThird = 800 and
            // heightHalf = 1200.
            val heightThird: Int =
                brushService.screenHeight / 3
            val heightHalf = brushService.screenHeight / 2
            when (event.action) {
                MotionEvent.ACTION_DOWN -> {
                    Log.e("hide", "ACTION_DOWN")
                    // These start values are the reference for every following ACTION_MOVE until
                    // the next ACTION_DOWN.
                    startX = brushService.params.x
                    startY = brushService.params.y
                    startRawX = event.rawX
                    startRawY = event.rawY
                    // Cancel snapping when touch starts
                    val animator = brushService.positionUpdater
                    // Removing the updater's runnable from its own handler stops a pending snap
                    // from the previous release, so it cannot pull the widget away while the
                    // finger holds it.
                    animator.handler.removeCallbacks(animator)
                    if (brushService.mainHandler != null) {
                        // Passing null drops every pending callback and message on this handler,
                        // not only those posted from this listener.
                        brushService.mainHandler!!.removeCallbacksAndMessages(null)
                    }
                      // The removal target is shown on each touch-down and slid to translationY
                      // 50; ACTION_UP slides it to 600 and hides it.
                      brushService.removeBrushView.setVisibility(View.VISIBLE)

                       brushService.removeBrushView.animate().translationX(0f).translationY(50f)
                            .setInterpolator(AccelerateDecelerateInterpolator()).start()

                }

                MotionEvent.ACTION_MOVE -> {
                    Log.e("hide", "ACTION_MOVE")


                    // Removal zone for the widget's layout position: x in [-9, 70) and y in
                    // [screenHeight/3 - 149, screenHeight/2). With screenHeight = 2400 that is y
                    // from 651 up to 1199. The test reads the position set by the previous move,
                    // before this event's offset is applied.
                    if (brushService.params.x >= -9 && brushService.params.x < 70) {
                        if (brushService.params.y >= heightThird - 149 && brushService.params.y < heightHalf) {
                            Log.e("hide", "ACTION_MOVE1")

                            // params are not moved in this branch, so further move events in the
                            // same touch that still find the position in the zone come back here.
                            BrushWidgetService.removeViews(brushService)

                            // A 50 ms vibration confirms the removal; VibrationEffect exists only
                            // from API 26 (O), hence the version check.
                            val vibrator =
                                brushService.getSystemService(Context.VIBRATOR_SERVICE) as Vibrator
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                                vibrator.vibrate(VibrationEffect.createOneShot(50, VibrationEffect.DEFAULT_AMPLITUDE))
                            } else {
                                // Deprecated, but used for backward compatibility
                                vibrator.vibrate(50)
                            }
                        } else {
                            Log.e("hide", "ACTION_MOVE2")

                            // New position = start position + finger travel since ACTION_DOWN,
                            // pushed to the window manager so the overlay moves at once.
                            brushService.params.x = startX + (event.rawX - startRawX).toInt()
                            brushService.params.y = startY + (event.rawY - startRawY).toInt()
                            brushService.windowManager.updateViewLayout(
                                brushService.brushServiceFloatingView, brushService.params
                            )
                        }
                    } else {
                        // Same drag update as the inner else: any position outside the x band
                        // simply follows the finger.
                        Log.e("hide", "ACTION_MOVE2")

                        brushService.params.x = startX + (event.rawX - startRawX).toInt()
                        brushService.params.y = startY + (event.rawY - startRawY).toInt()
                        brushService.windowManager.updateViewLayout(
                            brushService.brushServiceFloatingView, brushService.params
                        )
                    }
                }

                // Snap decision on release. The first test uses the widget's layout position, the
                // later ones the finger's raw screen position. Branches are checked in order and
                // the first match wins, which matters where ranges touch or overlap.
                MotionEvent.ACTION_UP -> {
                    // Widget near x = 0 (within -100..100) and outside the band between a third
                    // and a half of the screen height: snap to x = screenWidth/2, keeping y. The
                    // targets below use x = -screenWidth/2 or +screenWidth/2 and, for corners, y =
                    // ±(screenHeight/2 - 150).
                    if (RangeChecks.isInRange(brushService.params.x, -100, 100) && !RangeChecks.isInRange(brushService.params.y, brushService.screenHeight / 3, brushService.screenHeight / 2)) {
                        Log.e("hide", "ACTION_UP1")
                        brushService.positionUpdater.animateTo(
                            (brushService.screenWidth / 2).toFloat(),
                            brushService.params.y.toFloat()
                        )


                    } else {
                        // Horizontal bands by fifths of the screen width. With screenWidth = 1080,
                        // [0, 216] and [216, 432] snap to x = -540, and [864, 1080] and [648,
                        // 1080] snap to x = 540. A lift between 432 and 648 reaches only the
                        // removal check or the default snap to x = 540.
                        if (RangeChecks.isInRange(event.rawX.toInt(), 0, brushService.screenWidth / 5)) {
                            Log.e("hide", "ACTION_UP2")

                            // The top tenth snaps to y = -(screenHeight/2 - 150), the bottom tenth
                            // to +(screenHeight/2 - 150), and anything else keeps the current y.
                            // With screenHeight = 2400, rawY up to 240 gives -1050 and from 2160
                            // gives 1050. The bottom bound uses integer division first, so 2405
                            // gives 240 * 9 = 2160, not 2164.
                            if (RangeChecks.isInRange(event.rawY.toInt(), 0, brushService.screenHeight / 10)) {
                                brushService.positionUpdater.animateTo(
                                    (-brushService.screenWidth / 2).toFloat(),
                                    (-(brushService.screenHeight / 2 - 150)).toFloat()
                                )
                            } else if (RangeChecks.isInRange(event.rawY.toInt(), brushService.screenHeight / 10 * 9, brushService.screenHeight)) {
                                brushService.positionUpdater.animateTo(
                                    (-brushService.screenWidth / 2).toFloat(),
                                    (brushService.screenHeight / 2 - 150).toFloat()
                                )
                            } else {
                                brushService.positionUpdater.animateTo(
                                    (-brushService.screenWidth / 2).toFloat(),
                                    brushService.params.y.toFloat()
                                )
                            }
                        } else if (RangeChecks.isInRange(event.rawX.toInt(), brushService.screenWidth - brushService.screenWidth / 5, brushService.screenWidth)) {
                            // Rightmost fifth, from screenWidth - screenWidth/5. It is checked
                            // before the later bands, so a lift at the far right never reaches
                            // them.
                            Log.e("hide", "ACTION_UP2")

                            if (RangeChecks.isInRange(event.rawY.toInt(), 0, brushService.screenHeight / 10)) {
                                brushService.positionUpdater.animateTo(
                                    (brushService.screenWidth / 2).toFloat(),
                                    (-(brushService.screenHeight / 2 - 150)).toFloat()
                                )
                                // Besides the hide after all branches, the target is also hidden
                                // here, in the top-right corner case only, as in the 3/5 band
                                // below.
                                brushService.removeBrushView.setVisibility(View.GONE)
                            } else if (RangeChecks.isInRange(event.rawY.toInt(), brushService.screenHeight / 10 * 9, brushService.screenHeight)) {
                                brushService.positionUpdater.animateTo(
                                    (brushService.screenWidth / 2).toFloat(),
                                    (brushService.screenHeight / 2 - 150).toFloat()
                                )
                                // Uses the touched view v rather than brushServiceFloatingView, so
                                // v must be the view added to the window manager, or
                                // updateViewLayout throws.
                                brushService.windowManager.updateViewLayout(
                                    v, brushService.params
                                )
                            } else {
                                brushService.positionUpdater.animateTo(
                                    (brushService.screenWidth / 2).toFloat(),
                                    brushService.params.y.toFloat()
                                )
                            }
                        } else if (RangeChecks.isInRange(event.rawX.toInt(), brushService.screenWidth / 5, brushService.screenWidth / 5 * 2)) {
                            // The second fifth of the width snaps to the same left-side targets as
                            // the first fifth.
                            Log.e("hide", "ACTION_UP3")
                            if (RangeChecks.isInRange(event.rawY.toInt(), 0, brushService.screenHeight / 10)) {
                                brushService.positionUpdater.animateTo(
                                    (-brushService.screenWidth / 2).toFloat(),
                                    (-(brushService.screenHeight / 2 - 150)).toFloat()
                                )
                            } else if (RangeChecks.isInRange(event.rawY.toInt(), brushService.screenHeight / 10 * 9, brushService.screenHeight)) {
                                brushService.positionUpdater.animateTo(
                                    (-brushService.screenWidth / 2).toFloat(),
                                    (brushService.screenHeight / 2 - 150).toFloat()
                                )
                            } else {
                                brushService.positionUpdater.animateTo(
                                    (-brushService.screenWidth / 2).toFloat(),
                                    brushService.params.y.toFloat()
                                )
                            }
                        } else if (RangeChecks.isInRange(event.rawX.toInt(), brushService.screenWidth / 5 * 3, brushService.screenWidth)) {
                            // Starts at 3/5 of the width. Points from 4/5 on were already taken by
                            // the earlier right-edge band, so in effect this covers 3/5 to 4/5 and
                            // snaps to x = screenWidth/2.
                            Log.e("hide", "ACTION_UP4")
                            if (RangeChecks.isInRange(event.rawY.toInt(), 0, brushService.screenHeight / 10)) {
                                brushService.positionUpdater.animateTo(
                                    (brushService.screenWidth / 2).toFloat(),
                                    (-(brushService.screenHeight / 2 - 150)).toFloat()
                                )
                                brushService.removeBrushView.setVisibility(View.GONE)

                            } else if (RangeChecks.isInRange(event.rawY.toInt(), brushService.screenHeight / 10 * 9, brushService.screenHeight)) {
                                brushService.positionUpdater.animateTo(
                                    (brushService.screenWidth / 2).toFloat(),
                                    (brushService.screenHeight / 2 - 150).toFloat()
                                )
                            } else {
                                brushService.positionUpdater.animateTo(
                                    (brushService.screenWidth / 2).toFloat(),
                                    brushService.params.y.toFloat()
                                )
                            }
                        } else if (RangeChecks.isInRange(brushService.params.x, -10, 70) && RangeChecks.isInRange(brushService.params.y, brushService.screenHeight / 3 - 150, brushService.screenHeight / 2)) {
                            // Reached only for a middle-fifth lift. Removal needs layout x in
                            // -10..70 and y from screenHeight/3 - 150 to screenHeight/2; both
                            // lower bounds sit one pixel below those of the ACTION_MOVE test.
                            Log.e("hide", "ACTION_UP5")
                            BrushWidgetService.removeViews(brushService)

                            val vibrator =
                                brushService.getSystemService(Context.VIBRATOR_SERVICE) as Vibrator
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                                vibrator.vibrate(VibrationEffect.createOneShot(50, VibrationEffect.DEFAULT_AMPLITUDE))
                            } else {
                                // Deprecated, but used for backward compatibility
                                vibrator.vibrate(50)
                            }
                        } else {
                            // Default for a middle-fifth lift outside the removal zone: snap to x
                            // = screenWidth/2, keeping y.
                            Log.e("hide", "ACTION_UP6")

                            brushService.positionUpdater.animateTo(
                                (brushService.screenWidth / 2).toFloat(),
                                brushService.params.y.toFloat()
                            )
                            brushService.windowManager.updateViewLayout(
                                v, brushService.params
                            )
                        }
                    }
                    // Runs after every release: the target is slid to translationY 600 and set
                    // GONE in the same step.
                    brushService.removeBrushView.animate().translationX(0f).translationY(600f)
                        .setInterpolator(AccelerateDecelerateInterpolator()).start()

                    brushService.removeBrushView.setVisibility(View.GONE)


                }
            }
        } else {
            // Shadows the constructor property with the cast service for the rest of this branch;
            // any mode other than 0 requires a RecordingWidgetService.
            val service = service as RecordingWidgetService
            if (service.gestureDetector!!.onTouchEvent(event)) {
                return true
            }
            val heightThird: Int = service.screenHeight / 3
            val heightHalf = service.screenHeight / 2
            // Read once per event. A null handler skips both the clear at ACTION_DOWN and the
            // delayed widgetShown flag at ACTION_UP.
            val mainHandler = service.mainHandler

            when (event.action) {
                MotionEvent.ACTION_DOWN -> {
                    Log.e("hide", "ACTION_DOWN")
                    // Restores full opacity and the resting translation and scale of the floating
                    // button, and the same translation and scale for RecordingTimer.getInstance(),
                    // before dragging starts.
                    service.floatingButton!!.setImageAlpha(255)
                     service.floatingButton!!.animate().translationX(0f).translationY(0f)
                            .setInterpolator(AccelerateDecelerateInterpolator()).start()

                        // There is no start() call here; a ViewPropertyAnimator starts its pending
                        // changes on the next animation frame anyway.
                        service.floatingButton!!.animate()
                            .scaleX(1f)
                            .scaleY(1f)
                            .setDuration(100)

                    RecordingTimer.getInstance().animate()
                        .translationX(0f)
                        .translationY(0f)
                        .setInterpolator(AccelerateDecelerateInterpolator())
                        .start()
                    RecordingTimer.getInstance().animate()
                        .scaleX(1f)
                        .scaleY(1f)
                        .setDuration(100)

                    // Same start values as in the brush branch, taken from widgetParams, which
                    // must be non-null here.
                    startX = service.widgetParams!!.x
                    startY = service.widgetParams!!.y
                    startRawX = event.rawX
                    startRawY = event.rawY
                    // Cancel snapping when touch starts

                    service.dragAnimator.handler.removeCallbacks(service.dragAnimator)
                    // Stops the four icon animations as well as any pending dragAnimator run, so
                    // nothing moves the widget or its icons under the finger.
                    service.recordIconAnimator.cancelAnimation()
                    service.homeIconAnimator.cancelAnimation()
                    service.cameraIconAnimator.cancelAnimation()
                    service.screenshotIconAnimator.cancelAnimation()
                    if (mainHandler != null) {
                        // On the same handler, this also drops the five-second runnable posted by
                        // the previous ACTION_UP, so widgetShown is not set to true mid-drag if
                        // that runnable had not yet run.
                        mainHandler.removeCallbacksAndMessages(null)
                    }
                    // When the flag is set, the overlay views are removed at touch-down; within
                    // this listener the flag is only ever set to true, five seconds after a
                    // release.
                    if (service.widgetShown) {
                        Log.e("hide", "1")


                        service.removeOverlayViews()
                    }
                    // While recording, the remove target is neither shown here nor hidden at ACTION_UP.
                    // The widget also cannot be dropped into the removal zone.
                    if (!RecordingState.isRecording) {
                        service.removeTargetView!!.setVisibility(View.VISIBLE)

                        service.removeTargetView!!.animate().translationX(0f).translationY(50f)
                            .setInterpolator(AccelerateDecelerateInterpolator()).start()

                    }
                }

                MotionEvent.ACTION_MOVE -> {
                    Log.e("hide", "ACTION_MOVE")



                    // Same zone as the brush branch, but closing is allowed only when no recording
                    // is active; during a recording the widget keeps following the finger through
                    // the zone.
                    if (service.widgetParams!!.x >= -9 && service.widgetParams!!.x < 70) {
                        if (service.widgetParams!!.y >= heightThird - 149 && service.widgetParams!!.y < heightHalf) {
                            Log.e("hide", "ACTION_MOVE1")

                            if (!RecordingState.isRecording) {
                                // Closes the widget while the finger is still down, with the same
                                // 50 ms vibration as in brush mode.
                                RecordingWidgetService.closeWidget(service)

                                val vibrator =
                                    service.getSystemService(Context.VIBRATOR_SERVICE) as Vibrator
                                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                                    vibrator.vibrate(VibrationEffect.createOneShot(50, VibrationEffect.DEFAULT_AMPLITUDE))
                                } else {
                                    // Deprecated, but used for backward compatibility
                                    vibrator.vibrate(50)
                                }
                            } else {
                                Log.e("hide", "ACTION_MOVE22")

                                service.widgetParams!!.x = startX + (event.rawX - startRawX).toInt()
                                service.widgetParams!!.y = startY + (event.rawY - startRawY).toInt()
                                service.windowManager!!.updateViewLayout(
                                    service.widgetView,
                                    service.widgetParams
                                )
                            }
                        } else {
                            Log.e("hide", "ACTION_MOVE2")

                            service.widgetParams!!.x = startX + (event.rawX - startRawX).toInt()
                            service.widgetParams!!.y = startY + (event.rawY - startRawY).toInt()
                            service.windowManager!!.updateViewLayout(
                                service.widgetView, service.widgetParams
                            )
                        }
                    } else {
                        Log.e("hide", "ACTION_MOVE2")

                        service.widgetParams!!.x = startX + (event.rawX - startRawX).toInt()
                        service.widgetParams!!.y = startY + (event.rawY - startRawY).toInt()
                        service.windowManager!!.updateViewLayout(
                            service.widgetView, service.widgetParams
                        )
                    }
                }

                MotionEvent.ACTION_UP -> {
                    // Same snap table as the brush branch, driven by dragAnimator.startMove
                    // instead of positionUpdater.animateTo.
                    if (RangeChecks.isInRange(service.widgetParams!!.x, -100, 100) && !RangeChecks.isInRange(service.widgetParams!!.y, service.screenHeight / 3, service.screenHeight / 2)) {
                        Log.e("hide", "ACTION_UP1")
                        service.dragAnimator.startMove(
                            (service.screenWidth / 2).toFloat(),
                            service.widgetParams!!.y.toFloat()
                        )


                    } else {
                        if (RangeChecks.isInRange(event.rawX.toInt(), 0, service.screenWidth / 5)) {
                            Log.e("hide", "ACTION_UP2")

                            if (RangeChecks.isInRange(event.rawY.toInt(), 0, service.screenHeight / 10)) {
                                service.dragAnimator.startMove(
                                    (-service.screenWidth / 2).toFloat(),
                                    (-(service.screenHeight / 2 - 150)).toFloat()
                                )
                            } else if (RangeChecks.isInRange(event.rawY.toInt(), service.screenHeight / 10 * 9, service.screenHeight)) {
                                service.dragAnimator.startMove(
                                    (-service.screenWidth / 2).toFloat(),
                                    (service.screenHeight / 2 - 150).toFloat()
                                )
                            } else {
                                service.dragAnimator.startMove(
                                    (-service.screenWidth / 2).toFloat(),
                                    service.widgetParams!!.y.toFloat()
                                )
                            }
                        } else if (RangeChecks.isInRange(event.rawX.toInt(), service.screenWidth - service.screenWidth / 5, service.screenWidth)) {
                            Log.e("hide", "ACTION_UP2")

                            if (RangeChecks.isInRange(event.rawY.toInt(), 0, service.screenHeight / 10)) {
                                service.dragAnimator.startMove(
                                    (service.screenWidth / 2).toFloat(),
                                    (-(service.screenHeight / 2 - 150)).toFloat()
                                )
                                // The top-right target hides the remove target at once; others rely
                                // on the hide at the end of this case.
                                service.removeTargetView!!.setVisibility(View.GONE)
                            } else if (RangeChecks.isInRange(event.rawY.toInt(), service.screenHeight / 10 * 9, service.screenHeight)) {
                                service.dragAnimator.startMove(
                                    (service.screenWidth / 2).toFloat(),
                                    (service.screenHeight / 2 - 150).toFloat()
                                )
                                // As in brush mode, this updates the touched view v with
                                // widgetParams rather than widgetView.
                                service.windowManager!!.updateViewLayout(
                                    v, service.widgetParams
                                )
                            } else {
                                service.dragAnimator.startMove(
                                    (service.screenWidth / 2).toFloat(),
                                    service.widgetParams!!.y.toFloat()
                                )
                            }
                        } else if (RangeChecks.isInRange(event.rawX.toInt(), service.screenWidth / 5, service.screenWidth / 5 * 2)) {
                            Log.e("hide", "ACTION_UP3")
                            if (RangeChecks.isInRange(event.rawY.toInt(), 0, service.screenHeight / 10)) {
                                service.dragAnimator.startMove(
                                    (-service.screenWidth / 2).toFloat(),
                                    (-(service.screenHeight / 2 - 150)).toFloat()
                                )
                            } else if (RangeChecks.isInRange(event.rawY.toInt(), service.screenHeight / 10 * 9, service.screenHeight)) {
                                service.dragAnimator.startMove(
                                    (-service.screenWidth / 2).toFloat(),
                                    (service.screenHeight / 2 - 150).toFloat()
                                )
                            } else {
                                service.dragAnimator.startMove(
                                    (-service.screenWidth / 2).toFloat(),
                                    service.widgetParams!!.y.toFloat()
                                )
                            }
                        } else if (RangeChecks.isInRange(event.rawX.toInt(), service.screenWidth / 5 * 3, service.screenWidth)) {
                            Log.e("hide", "ACTION_UP4")
                            if (RangeChecks.isInRange(event.rawY.toInt(), 0, service.screenHeight / 10)) {
                                service.dragAnimator.startMove(
                                    (service.screenWidth / 2).toFloat(),
                                    (-(service.screenHeight / 2 - 150)).toFloat()
                                )
                                service.removeTargetView!!.setVisibility(View.GONE)

                            } else if (RangeChecks.isInRange(event.rawY.toInt(), service.screenHeight / 10 * 9, service.screenHeight)) {
                                service.dragAnimator.startMove(
                                    (service.screenWidth / 2).toFloat(),
                                    (service.screenHeight / 2 - 150).toFloat()
                                )
                            } else {
                                service.dragAnimator.startMove(
                                    (service.screenWidth / 2).toFloat(),
                                    service.widgetParams!!.y.toFloat()
                                )
                            }
                        } else if (!RecordingState.isRecording && RangeChecks.isInRange(service.widgetParams!!.x, -10, 70) && RangeChecks.isInRange(service.widgetParams!!.y, service.screenHeight / 3 - 150, service.screenHeight / 2)) {
                            // Removal on release needs no active recording plus the zone test;
                            // during a recording a middle-fifth lift falls through to the default
                            // snap.
                            Log.e("hide", "ACTION_UP5")
                            RecordingWidgetService.closeWidget(service)

                            val vibrator =
                                service.getSystemService(Context.VIBRATOR_SERVICE) as Vibrator
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                                vibrator.vibrate(VibrationEffect.createOneShot(50, VibrationEffect.DEFAULT_AMPLITUDE))
                            } else {
                                // Deprecated, but used for backward compatibility
                                vibrator.vibrate(50)
                            }
                        } else {
                            // Both sub-branches snap to x = screenWidth/2, keep y and update v;
                            // they differ only in the log tag.
                            if (RecordingState.isRecording) {
                                Log.e("hide", "ACTION_UP7")

                                service.dragAnimator.startMove(
                                    (service.screenWidth / 2).toFloat(),
                                    service.widgetParams!!.y.toFloat()
                                )
                                service.windowManager!!.updateViewLayout(
                                    v, service.widgetParams
                                )
                            } else {
                                Log.e("hide", "ACTION_UP6")

                                service.dragAnimator.startMove(
                                    (service.screenWidth / 2).toFloat(),
                                    service.widgetParams!!.y.toFloat()
                                )
                                service.windowManager!!.updateViewLayout(
                                    v, service.widgetParams
                                )
                            }
                        }
                    }
                    // Mirrors the guard at ACTION_DOWN: during a recording the target was never
                    // shown there, so it is left alone.
                    if (!RecordingState.isRecording) {
                        service.removeTargetView!!.animate().translationX(0f).translationY(600f)
                            .setInterpolator(AccelerateDecelerateInterpolator()).start()
                        service.removeTargetView!!.setVisibility(View.GONE)

                    }
                    // Five seconds after each release widgetShown becomes true, so the next
                    // ACTION_DOWN calls removeOverlayViews; a touch-down within those five seconds
                    // clears this runnable first.
                    mainHandler?.postDelayed({
                        service.widgetShown = true
                    }, 5000L)
                }
            }
        }
        return true
    }
}
