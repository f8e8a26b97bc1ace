/*
 * Inflates or binds the fragment_logs layout and keeps direct references to its back and share
 * icons, frame, web view and log list, so a screen looks up each view only once. inflate never
 * attaches during inflation; it adds the root itself when asked and then hands off to bind, which
 * expects the root to be a LinearLayout.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.ralnodor.whatsapp.stickers.R;

/**
 * Written by hand in place of the view binding of layout fragment_logs (view binding is not
 * generated in this build).
 */
public final class FragmentLogsBinding {
  private final LinearLayout rootView;

  public final ImageView ivBack;

  public final ImageView ivShareLog;

  public final FrameLayout logsOpenLayout;

  public final WebView logsWebView;

  public final RecyclerView rvLogs;

  private FragmentLogsBinding(LinearLayout rootView, ImageView ivBack, ImageView ivShareLog,
      FrameLayout logsOpenLayout, WebView logsWebView, RecyclerView rvLogs) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.ivShareLog = ivShareLog;
    this.logsOpenLayout = logsOpenLayout;
    this.logsWebView = logsWebView;
    this.rvLogs = rvLogs;
  }

  public LinearLayout getRoot() {
    return rootView;
  }

  public static FragmentLogsBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // With attachToRoot false, inflate returns the layout's own root rather than parent, which is
    // what bind casts.
    View root = inflater.inflate(R.layout.fragment_logs, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static FragmentLogsBinding bind(View rootView) {
    // findViewById returns null for an id the layout lacks, so a field can be null; a root of
    // another type fails the cast with a ClassCastException.
    return new FragmentLogsBinding((LinearLayout) rootView,
        rootView.findViewById(R.id.iv_back),
        rootView.findViewById(R.id.iv_share_log),
        rootView.findViewById(R.id.logs_open_layout),
        rootView.findViewById(R.id.logs_web_view),
        rootView.findViewById(R.id.rv_logs));
  }
}
