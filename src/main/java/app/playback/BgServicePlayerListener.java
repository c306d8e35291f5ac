/*
 * Reacts to player callbacks on behalf of a BgService, sharing its views and player. The state
 * callback g always hides notSupportedLayout; when the state equals n1_2.STATE_ENDED it also hides
 * controls and calls player.a(0L) then player.o0(true). The error callback n calls player.v(false)
 * only when a player exists and x0() is true, then shows notSupportedLayout and a short toast.
 * Every other override adds no behaviour and passes its arguments, with this listener, to a
 * matching static d1_2 method.
 */
package app.playback;

import android.view.View;
import android.widget.Toast;

import com.cynovik.saxgirlvideoplayer.saxplayer2.VideoPlayer.VideoBackService.BgService;

import f6.k_2;

import s5.l0_2;

import u4.b1_2;
import u4.d1_2;
import u4.e1_2;
import u4.k0_2;
import u4.n1_2;
import u4.p1_2;
import u4.s0_2;

public class BgServicePlayerListener implements e1_2.a_2 {
  public final BgService service;

  public BgServicePlayerListener(BgService service) {
    this.service = service; // Создание слушателя событий плеера.
  }

  @Override
  public void g(boolean playWhenReady, int playbackState) { // Переопределение метода изменения состояния плеера.
    // Runs before the ended check, so any state change clears a layout shown earlier by n.
    service.notSupportedLayout.setVisibility(View.GONE); // Скрытие сообщения об ошибке.
    if (playbackState == n1_2.STATE_ENDED) { // Если воспроизведение завершено.
      // Controls are hidden before the two player calls that follow.
      service.hideControls(); // Скрытие элементов управления.
      service.player.a(0L); // Перемотка на начало.
      service.player.o0(true); // Воспроизведение с начала.
    }
  }

  @Override
  public void n(k0_2 error) { // Переопределение метода обработки ошибки.
    // The null check guards only the x0 call; the layout and toast below run even when player is
    // null.
    if (service.player != null && service.player.x0()) { // Если плеер активен и воспроизводит.
      service.player.v(false); // Пауза воспроизведения.
    }
    service.notSupportedLayout.setVisibility(View.VISIBLE); // Отображение сообщения об ошибке.
    // The service serves as the Context for the toast.
    Toast.makeText(service, "Video format not supported", Toast.LENGTH_SHORT).show(); // Вывод уведомления.
  }

  @Override
  public void B(int repeatMode) {
    // From here on each override holds no logic of its own; changing behaviour means adding code
    // before or instead of the d1_2 call.
    d1_2.f(this, repeatMode); // Вызов стандартного метода.
  }

  @Override
  public void S(boolean shuffleModeEnabled) {
    d1_2.b(this, shuffleModeEnabled); // Вызов стандартного метода.
  }

  @Override
  public void h(int playbackState) {
    d1_2.j(this, playbackState);
  }

  @Override
  public void f(int state) {
    d1_2.g(this, state);
  }

  @Override
  public void I(boolean isLoading) {
    d1_2.m(this, isLoading);
  }

  @Override
  public void q(boolean isPlaying) {
    d1_2.a(this, isPlaying);
  }

  @Override
  public void x(p1_2 timeline, int reason) {
    d1_2.n(this, timeline, reason);
  }

  @Override
  public void m(int state) {
    d1_2.k(this, state);
  }

  @Override
  public void r(s0_2 item, int reason) {
    d1_2.c(this, item, reason);
  }

  @Override
  public void F(l0_2 trackGroups, k_2 trackSelections) {
    d1_2.o(this, trackGroups, trackSelections);
  }

  @Override
  public void c() {
    d1_2.l(this);
  }

  @Override
  public void C(boolean playWhenReady, int reason) {
    d1_2.d(this, playWhenReady, reason);
  }

  @Override
  public void K(b1_2 playbackParameters) {
    d1_2.e(this, playbackParameters);
  }
}
