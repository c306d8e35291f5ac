package app.playback;

import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;

import com.cynovik.saxgirlvideoplayer.saxplayer2.VideoPlayer.VideoBackService.BgService;

public class DragTouchListener implements View.OnTouchListener {
  public final BgService service;
  public int startX;
  public int startY;
  public float touchX;
  public float touchY;
  public float lastRawX;
  public float lastRawY;

  public DragTouchListener(BgService service) {
    this.service = service;
  }

  @Override
  public boolean onTouch(View v, MotionEvent event) {
    // The cast requires popupLayout to be attached through WindowManager with
    // WindowManager.LayoutParams.
    WindowManager.LayoutParams params = (WindowManager.LayoutParams) service.popupLayout.getLayoutParams(); // Получение параметров размещения окна плеера.
    switch (event.getAction()) { // Обработка событий сенсорного ввода.
      case MotionEvent.ACTION_DOWN: // При нажатии.
        startX = params.x; // Сохранение начальной позиции по X.
        startY = params.y; // Сохранение начальной позиции по Y.
        touchX = event.getRawX(); // Запоминание координат касания по X.
        touchY = event.getRawY(); // Запоминание координат касания по Y.
        // Returning true on down is what lets move and up events reach this listener.
        return true;
      case MotionEvent.ACTION_MOVE: // При перемещении пальца.
        // Raw screen coordinates are used because view-local ones shift as the window moves under
        // the finger.
        int deltaX = (int) (event.getRawX() - touchX); // Вычисление смещения по X.
        int deltaY = (int) (event.getRawY() - touchY); // Вычисление смещения по Y.
        params.x = startX + deltaX; // Новая позиция по X.
        params.y = startY + deltaY; // Новая позиция по Y.
        // Size is reapplied on every move so the window keeps the service's current dimensions.
        params.width = service.currentWidth; // Ширина окна по текущему значению.
        params.height = service.currentHeight; // Высота окна по текущему значению.
        service.windowManager.updateViewLayout(service.popupLayout, params); // Обновление размеров и позиции окна.
        return true;
      case MotionEvent.ACTION_UP: // При отпускании пальца.
        lastRawX = event.getRawX();
        lastRawY = event.getRawY();
        // Under 5 pixels on both axes counts as a tap; a 3-pixel drift still toggles controls.
        if ((Math.abs(touchX - lastRawX) < 5) && (Math.abs(touchY - lastRawY) < 5)) { // Проверка, является ли движение простым нажатием.
          if (!service.controlsVisible) { // Если элементы управления не отображены.
            service.showView(service.muteButton); // Показать кнопку отключения звука.
            service.showView(service.closeButton); // Показать кнопку закрытия.
            service.showView(service.reverseButton); // Показать кнопку перемотки назад.
            if (service.player.x0()) { // Если видео воспроизводится, показать кнопку паузы.
              service.showView(service.pauseButton);
            } else { // Если воспроизведение остановлено, показать кнопку воспроизведения.
              service.showView(service.playButton);
            }
            service.showView(service.forwardButton); // Показать кнопку перемотки вперёд.
            service.showView(service.changeScreenButton); // Показать кнопку смены экрана.
            service.controlsVisible = true; // Установка флага отображения элементов управления.
            // Controls hide after 3000 ms unless another tap hides them first.
            service.handler.postDelayed(service.hideControlsTask, 3000L); // Запуск таймера скрытия элементов управления через 3 секунды.
          } else {
            service.hideControls(); // Иначе скрыть элементы управления.
          }
        }
        // Position is pushed again on release using the last move's values.
        service.windowManager.updateViewLayout(service.popupLayout, params); // Обновление положения окна.
        return true;
    }
    // Other actions, such as cancel, are not consumed.
    return false;
  }
}
