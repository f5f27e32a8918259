/*
 * Binds the views of the layout_player_classical_music layout to typed public fields, so callers
 * can reach them without repeated findViewById calls. An instance can only be obtained through
 * inflate or bind, because the constructor is private. Both inflate overloads end in bind, which
 * looks up every required view once and passes them all to the constructor. The instance keeps
 * those references and exposes the ConstraintLayout root through getRoot. Construction is all or
 * nothing: if any looked-up id is absent, bind throws instead of returning a partly filled
 * binding.
 */
package com.cyrivia.ringtoneandroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyrivia.ringtoneandroid.R;

/**
 * Implements ViewBinding, whose only requirement is getRoot; every other member here is this
 * class's own factory method or field.
 */
public final class LayoutPlayerClassicalMusicBinding implements ViewBinding {
  /**
   * Same object that was handed to bind, typed by the cast there; it is the layout's top view, not
   * a descendant the way rootScrollView is.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Each public field below is final and set once by the constructor from bind's lookups, so none
   * is null on a constructed binding; pointing a field at a different view means building a new
   * binding.
   */
  @NonNull
  public final AppCompatImageView addToFavoritesBtn;

  @NonNull
  public final CardView artworkWrap;

  @NonNull
  public final AppCompatImageView backBtn;

  @NonNull
  public final AppCompatImageView backBtnOld;

  @NonNull
  public final ProgressBar circleProgressSetAsRingtone;

  @NonNull
  public final ConstraintLayout contentChild;

  @NonNull
  public final ConstraintLayout contentWrapper;

  @NonNull
  public final LinearLayout control;

  @NonNull
  public final TextView currentSongArtist;

  @NonNull
  public final AppCompatImageView currentSongAvatarArtist;

  @NonNull
  public final AppCompatImageView currentSongBackground;

  @NonNull
  public final AppCompatImageView currentSongBackgroundGradient;

  @NonNull
  public final TextView currentSongName;

  @NonNull
  public final TextView currentSongProgress;

  @NonNull
  public final ConstraintLayout currentSongProgressWrap;

  @NonNull
  public final ConstraintLayout currentSongTitleWrap;

  @NonNull
  public final AppCompatImageView headerBackground;

  @NonNull
  public final ConstraintLayout headerContainer;

  @NonNull
  public final ConstraintLayout headerWrapLayout;

  @NonNull
  public final ConstraintLayout miniPlayerWrap;

  @NonNull
  public final AppCompatImageView moreOptionsIcon;

  @NonNull
  public final TextView moreOptionsTv;

  @NonNull
  public final ConstraintLayout moreOptionsWrap;

  @NonNull
  public final AppCompatImageView nextBtn;

  @NonNull
  public final AppCompatImageView pauseBtn;

  @NonNull
  public final AppCompatImageView playBtn;

  @NonNull
  public final ConstraintLayout playStatesWrap;

  @NonNull
  public final AppCompatImageView previousBtn;

  @NonNull
  public final ProgressBar progressBarLoading;

  @NonNull
  public final AppCompatImageView repeatMode;

  @NonNull
  public final ConstraintLayout repeatModeWrap;

  @NonNull
  public final AppCompatImageView ringtoneCheck;

  @NonNull
  public final AppCompatImageView ringtoneIcon;

  /**
   * Found by id under the root like the other views, so despite its name it sits inside the
   * ConstraintLayout returned by getRoot and is not that root.
   */
  @NonNull
  public final NestedScrollView rootScrollView;

  @NonNull
  public final ConstraintLayout scrollChild;

  @NonNull
  public final SeekBar seekBar;

  @NonNull
  public final TextView setAsRingtoneTv;

  @NonNull
  public final ConstraintLayout setAsRingtoneWrap;

  @NonNull
  public final AppCompatImageView shuffleMode;

  @NonNull
  public final ConstraintLayout shuffleModeWrap;

  @NonNull
  public final TextView totalSongDuration;

  /**
   * Private, so bind is the single path to an instance. The constructor stores references and does
   * no checks, relying on bind having verified each argument. Parameter order must match the
   * argument list in bind's return statement; many neighbouring parameters share a type, so a
   * swapped pair would still compile.
   */
  private LayoutPlayerClassicalMusicBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView addToFavoritesBtn, @NonNull CardView artworkWrap,
      @NonNull AppCompatImageView backBtn, @NonNull AppCompatImageView backBtnOld,
      @NonNull ProgressBar circleProgressSetAsRingtone, @NonNull ConstraintLayout contentChild,
      @NonNull ConstraintLayout contentWrapper, @NonNull LinearLayout control,
      @NonNull TextView currentSongArtist, @NonNull AppCompatImageView currentSongAvatarArtist,
      @NonNull AppCompatImageView currentSongBackground,
      @NonNull AppCompatImageView currentSongBackgroundGradient, @NonNull TextView currentSongName,
      @NonNull TextView currentSongProgress, @NonNull ConstraintLayout currentSongProgressWrap,
      @NonNull ConstraintLayout currentSongTitleWrap, @NonNull AppCompatImageView headerBackground,
      @NonNull ConstraintLayout headerContainer, @NonNull ConstraintLayout headerWrapLayout,
      @NonNull ConstraintLayout miniPlayerWrap, @NonNull AppCompatImageView moreOptionsIcon,
      @NonNull TextView moreOptionsTv, @NonNull ConstraintLayout moreOptionsWrap,
      @NonNull AppCompatImageView nextBtn, @NonNull AppCompatImageView pauseBtn,
      @NonNull AppCompatImageView playBtn, @NonNull ConstraintLayout playStatesWrap,
      @NonNull AppCompatImageView previousBtn, @NonNull ProgressBar progressBarLoading,
      @NonNull AppCompatImageView repeatMode, @NonNull ConstraintLayout repeatModeWrap,
      @NonNull AppCompatImageView ringtoneCheck, @NonNull AppCompatImageView ringtoneIcon,
      @NonNull NestedScrollView rootScrollView, @NonNull ConstraintLayout scrollChild,
      @NonNull SeekBar seekBar, @NonNull TextView setAsRingtoneTv,
      @NonNull ConstraintLayout setAsRingtoneWrap, @NonNull AppCompatImageView shuffleMode,
      @NonNull ConstraintLayout shuffleModeWrap, @NonNull TextView totalSongDuration) {
    // Plain assignments only: no listeners or state are set up here, so any behaviour on these
    // views is attached by callers after binding.
    this.rootView = rootView;
    this.addToFavoritesBtn = addToFavoritesBtn;
    this.artworkWrap = artworkWrap;
    this.backBtn = backBtn;
    this.backBtnOld = backBtnOld;
    this.circleProgressSetAsRingtone = circleProgressSetAsRingtone;
    this.contentChild = contentChild;
    this.contentWrapper = contentWrapper;
    this.control = control;
    this.currentSongArtist = currentSongArtist;
    this.currentSongAvatarArtist = currentSongAvatarArtist;
    this.currentSongBackground = currentSongBackground;
    this.currentSongBackgroundGradient = currentSongBackgroundGradient;
    this.currentSongName = currentSongName;
    this.currentSongProgress = currentSongProgress;
    this.currentSongProgressWrap = currentSongProgressWrap;
    this.currentSongTitleWrap = currentSongTitleWrap;
    this.headerBackground = headerBackground;
    this.headerContainer = headerContainer;
    this.headerWrapLayout = headerWrapLayout;
    this.miniPlayerWrap = miniPlayerWrap;
    this.moreOptionsIcon = moreOptionsIcon;
    this.moreOptionsTv = moreOptionsTv;
    this.moreOptionsWrap = moreOptionsWrap;
    this.nextBtn = nextBtn;
    this.pauseBtn = pauseBtn;
    this.playBtn = playBtn;
    this.playStatesWrap = playStatesWrap;
    this.previousBtn = previousBtn;
    this.progressBarLoading = progressBarLoading;
    this.repeatMode = repeatMode;
    this.repeatModeWrap = repeatModeWrap;
    this.ringtoneCheck = ringtoneCheck;
    this.ringtoneIcon = ringtoneIcon;
    this.rootScrollView = rootScrollView;
    this.scrollChild = scrollChild;
    this.seekBar = seekBar;
    this.setAsRingtoneTv = setAsRingtoneTv;
    this.setAsRingtoneWrap = setAsRingtoneWrap;
    this.shuffleMode = shuffleMode;
    this.shuffleModeWrap = shuffleModeWrap;
    this.totalSongDuration = totalSongDuration;
  }

  /**
   * Returns the view that was passed to bind; after inflate, that is the freshly inflated layout,
   * attached to a parent only when that was requested.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Convenience form with no parent. Layout params are not generated for the root, and it is left
   * unattached, so the caller must add getRoot() to a hierarchy itself.
   */
  @NonNull
  public static LayoutPlayerClassicalMusicBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates with attachToRoot always false, then attaches manually with addView when
   * attachToParent is true. This keeps the inflated layout as the returned root, rather than the
   * parent that LayoutInflater returns when it attaches. Calling this with attachToParent true and
   * a null parent fails at addView with a NullPointerException.
   */
  @NonNull
  public static LayoutPlayerClassicalMusicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while not attaching lets the root's layout_ attributes be turned into
    // LayoutParams suited to that parent's type.
    View root = inflater.inflate(R.layout.layout_player_classical_music, parent, false);
    if (attachToParent) {
      // addView appends the layout as the last child of parent, after inflation has fully
      // completed.
      parent.addView(root);
    }
    // bind runs after attachment, so if a view is missing, the exception arrives with the layout
    // already added to parent whenever attachToParent was true.
    return bind(root);
  }

  /**
   * Walks the required ids in a fixed order. Each id is stored into id before its lookup, so on
   * the first null, id still names the missing view when control leaves the labeled block. A
   * layout missing several ids therefore reports only the earliest one in this sequence. Calling
   * bind again on the same root creates another binding over the same view objects.
   */
  @NonNull
  public static LayoutPlayerClassicalMusicBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // break missingId jumps straight to the error path after the block; the return at the block's
    // end is the only other way out.
    missingId: {
      // Lookups search the views beneath rootView; the root itself is not matched here, which is
      // why no field takes the root's place.
      id = R.id.addToFavoritesBtn;
      AppCompatImageView addToFavoritesBtn = ViewBindings.findChildViewById(rootView, id);
      if (addToFavoritesBtn == null) {
        break missingId;
      }

      id = R.id.artworkWrap;
      CardView artworkWrap = ViewBindings.findChildViewById(rootView, id);
      if (artworkWrap == null) {
        break missingId;
      }

      id = R.id.backBtn;
      AppCompatImageView backBtn = ViewBindings.findChildViewById(rootView, id);
      if (backBtn == null) {
        break missingId;
      }

      id = R.id.backBtnOld;
      AppCompatImageView backBtnOld = ViewBindings.findChildViewById(rootView, id);
      if (backBtnOld == null) {
        break missingId;
      }

      id = R.id.circleProgressSetAsRingtone;
      ProgressBar circleProgressSetAsRingtone = ViewBindings.findChildViewById(rootView, id);
      if (circleProgressSetAsRingtone == null) {
        break missingId;
      }

      // Ids keep the layout's own spelling, so R.id.content_child fills the camelCase local
      // contentChild; renaming an id in the layout changes the R.id constant this line must
      // reference.
      id = R.id.content_child;
      ConstraintLayout contentChild = ViewBindings.findChildViewById(rootView, id);
      if (contentChild == null) {
        break missingId;
      }

      id = R.id.content_wrapper;
      ConstraintLayout contentWrapper = ViewBindings.findChildViewById(rootView, id);
      if (contentWrapper == null) {
        break missingId;
      }

      id = R.id.control;
      LinearLayout control = ViewBindings.findChildViewById(rootView, id);
      if (control == null) {
        break missingId;
      }

      id = R.id.current_song_artist;
      TextView currentSongArtist = ViewBindings.findChildViewById(rootView, id);
      if (currentSongArtist == null) {
        break missingId;
      }

      id = R.id.current_song_avatar_artist;
      AppCompatImageView currentSongAvatarArtist = ViewBindings.findChildViewById(rootView, id);
      if (currentSongAvatarArtist == null) {
        break missingId;
      }

      id = R.id.current_song_background;
      AppCompatImageView currentSongBackground = ViewBindings.findChildViewById(rootView, id);
      if (currentSongBackground == null) {
        break missingId;
      }

      id = R.id.current_song_background_gradient;
      AppCompatImageView currentSongBackgroundGradient = ViewBindings.findChildViewById(rootView, id);
      if (currentSongBackgroundGradient == null) {
        break missingId;
      }

      id = R.id.current_song_name;
      TextView currentSongName = ViewBindings.findChildViewById(rootView, id);
      if (currentSongName == null) {
        break missingId;
      }

      id = R.id.current_song_progress;
      TextView currentSongProgress = ViewBindings.findChildViewById(rootView, id);
      if (currentSongProgress == null) {
        break missingId;
      }

      id = R.id.current_song_progress_wrap;
      ConstraintLayout currentSongProgressWrap = ViewBindings.findChildViewById(rootView, id);
      if (currentSongProgressWrap == null) {
        break missingId;
      }

      // This id is already camelCase in the layout, unlike its snake_case neighbours, so the R.id
      // name and the field name coincide.
      id = R.id.currentSongTitleWrap;
      ConstraintLayout currentSongTitleWrap = ViewBindings.findChildViewById(rootView, id);
      if (currentSongTitleWrap == null) {
        break missingId;
      }

      id = R.id.header_background;
      AppCompatImageView headerBackground = ViewBindings.findChildViewById(rootView, id);
      if (headerBackground == null) {
        break missingId;
      }

      id = R.id.header_container;
      ConstraintLayout headerContainer = ViewBindings.findChildViewById(rootView, id);
      if (headerContainer == null) {
        break missingId;
      }

      id = R.id.headerWrapLayout;
      ConstraintLayout headerWrapLayout = ViewBindings.findChildViewById(rootView, id);
      if (headerWrapLayout == null) {
        break missingId;
      }

      id = R.id.mini_player_wrap;
      ConstraintLayout miniPlayerWrap = ViewBindings.findChildViewById(rootView, id);
      if (miniPlayerWrap == null) {
        break missingId;
      }

      id = R.id.more_options_icon;
      AppCompatImageView moreOptionsIcon = ViewBindings.findChildViewById(rootView, id);
      if (moreOptionsIcon == null) {
        break missingId;
      }

      id = R.id.more_options_tv;
      TextView moreOptionsTv = ViewBindings.findChildViewById(rootView, id);
      if (moreOptionsTv == null) {
        break missingId;
      }

      id = R.id.more_options_wrap;
      ConstraintLayout moreOptionsWrap = ViewBindings.findChildViewById(rootView, id);
      if (moreOptionsWrap == null) {
        break missingId;
      }

      id = R.id.nextBtn;
      AppCompatImageView nextBtn = ViewBindings.findChildViewById(rootView, id);
      if (nextBtn == null) {
        break missingId;
      }

      // pauseBtn and playBtn are each required, so the layout must contain both ids for bind to
      // succeed.
      id = R.id.pauseBtn;
      AppCompatImageView pauseBtn = ViewBindings.findChildViewById(rootView, id);
      if (pauseBtn == null) {
        break missingId;
      }

      id = R.id.playBtn;
      AppCompatImageView playBtn = ViewBindings.findChildViewById(rootView, id);
      if (playBtn == null) {
        break missingId;
      }

      id = R.id.playStatesWrap;
      ConstraintLayout playStatesWrap = ViewBindings.findChildViewById(rootView, id);
      if (playStatesWrap == null) {
        break missingId;
      }

      id = R.id.previousBtn;
      AppCompatImageView previousBtn = ViewBindings.findChildViewById(rootView, id);
      if (previousBtn == null) {
        break missingId;
      }

      id = R.id.progress_bar_loading;
      ProgressBar progressBarLoading = ViewBindings.findChildViewById(rootView, id);
      if (progressBarLoading == null) {
        break missingId;
      }

      id = R.id.repeat_mode;
      AppCompatImageView repeatMode = ViewBindings.findChildViewById(rootView, id);
      if (repeatMode == null) {
        break missingId;
      }

      id = R.id.repeatModeWrap;
      ConstraintLayout repeatModeWrap = ViewBindings.findChildViewById(rootView, id);
      if (repeatModeWrap == null) {
        break missingId;
      }

      id = R.id.ringtone_check;
      AppCompatImageView ringtoneCheck = ViewBindings.findChildViewById(rootView, id);
      if (ringtoneCheck == null) {
        break missingId;
      }

      id = R.id.ringtone_icon;
      AppCompatImageView ringtoneIcon = ViewBindings.findChildViewById(rootView, id);
      if (ringtoneIcon == null) {
        break missingId;
      }

      // root_scroll_view is resolved like any other child, so it is a different view from the
      // rootView parameter.
      id = R.id.root_scroll_view;
      NestedScrollView rootScrollView = ViewBindings.findChildViewById(rootView, id);
      if (rootScrollView == null) {
        break missingId;
      }

      id = R.id.scroll_child;
      ConstraintLayout scrollChild = ViewBindings.findChildViewById(rootView, id);
      if (scrollChild == null) {
        break missingId;
      }

      id = R.id.seekBar;
      SeekBar seekBar = ViewBindings.findChildViewById(rootView, id);
      if (seekBar == null) {
        break missingId;
      }

      id = R.id.set_as_ringtone_tv;
      TextView setAsRingtoneTv = ViewBindings.findChildViewById(rootView, id);
      if (setAsRingtoneTv == null) {
        break missingId;
      }

      id = R.id.set_as_ringtone_wrap;
      ConstraintLayout setAsRingtoneWrap = ViewBindings.findChildViewById(rootView, id);
      if (setAsRingtoneWrap == null) {
        break missingId;
      }

      id = R.id.shuffle_mode;
      AppCompatImageView shuffleMode = ViewBindings.findChildViewById(rootView, id);
      if (shuffleMode == null) {
        break missingId;
      }

      id = R.id.shuffleModeWrap;
      ConstraintLayout shuffleModeWrap = ViewBindings.findChildViewById(rootView, id);
      if (shuffleModeWrap == null) {
        break missingId;
      }

      // Last lookup; once it passes, all required references are non-null and the constructor can
      // be called.
      id = R.id.total_song_duration;
      TextView totalSongDuration = ViewBindings.findChildViewById(rootView, id);
      if (totalSongDuration == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded. Arguments follow the constructor's parameter
      // order. The cast throws ClassCastException if the layout's root is not a ConstraintLayout,
      // and it runs only after all ids were found.
      return new LayoutPlayerClassicalMusicBinding((ConstraintLayout) rootView, addToFavoritesBtn,
          artworkWrap, backBtn, backBtnOld, circleProgressSetAsRingtone, contentChild,
          contentWrapper, control, currentSongArtist, currentSongAvatarArtist, currentSongBackground,
          currentSongBackgroundGradient, currentSongName, currentSongProgress,
          currentSongProgressWrap, currentSongTitleWrap, headerBackground, headerContainer,
          headerWrapLayout, miniPlayerWrap, moreOptionsIcon, moreOptionsTv, moreOptionsWrap,
          nextBtn, pauseBtn, playBtn, playStatesWrap, previousBtn, progressBarLoading, repeatMode,
          repeatModeWrap, ringtoneCheck, ringtoneIcon, rootScrollView, scrollChild, seekBar,
          setAsRingtoneTv, setAsRingtoneWrap, shuffleMode, shuffleModeWrap, totalSongDuration);
    }
    // id holds the constant from the first lookup that returned null. getResourceName turns it
    // into the package:type/entry form, so the message names the view in the layout's terms; for
    // example, a missing seekBar gives a name ending in id/seekBar.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here means a binding never exists with a missing view, and the failure surfaces at
    // the bind or inflate call site.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
