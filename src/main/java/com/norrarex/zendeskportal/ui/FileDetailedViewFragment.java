/*
 * Shows one attachment full screen, as a video or an image, from the FILE_PATH argument, which
 * holds either a local file path or an attachment as JSON. onCreate keeps the argument, and
 * onViewCreated sets up the toolbar and then picks the source. A path whose extension maps to a
 * MIME type plays or decodes the local file; otherwise the text is parsed as an Attachment, and
 * its content URL is streamed or loaded with Picasso. Only the chosen video or image view is
 * shown, the other hidden.
 */
package com.norrarex.zendeskportal.ui;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.MimeTypeMap;
import android.widget.ImageView;
import android.widget.MediaController;
import android.widget.VideoView;

import androidx.activity.ComponentActivity;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;

import com.google.gson.Gson;
import com.squareup.picasso.RequestCreator;
import com.norrarex.norrarex.fragments.BaseLifecycleFragment;
import com.norrarex.norrarex.utils.FragmentUtils;
import com.norrarex.norrarex.utils.ImageExtensionsKt;
import com.norrarex.norrarex.utils.ViewExtensionsKt;
import com.norrarex.norrarex.utils.context.PicassoExtKt;
import com.norrarex.zendeskportal.R;

import java.io.File;
import java.util.HashMap;
import java.util.List;

import kotlin.text.StringsKt;
import zendesk.support.Attachment;

public final class FileDetailedViewFragment extends BaseLifecycleFragment {

  /**
   * Set only when FILE_PATH yields no local file type and is parsed as JSON.
   */
  private Attachment attachment;

  private HashMap viewCache;

  /**
   * Starts empty and is replaced only by a non-empty argument, so it is never null, and an empty
   * value skips all content setup in onViewCreated.
   */
  private String filePath = "";

  /**
   * Must run after the view exists, since every toolbar lookup goes through getCachedView.
   */
  private final void setupToolbar() {
    Drawable upArrow = ContextCompat.getDrawable(requireContextOrApp(), R.drawable.ic_detailedview_back);
    AppCompatActivity supportActivity = FragmentUtils.getSupportActivity(this);
    if (supportActivity != null) {
      // The toolbar becomes the support action bar first, so the action bar settings below apply
      // to this toolbar.
      supportActivity.setSupportActionBar((Toolbar) getCachedView(R.id.detailed_view_toolbar));
    }
    ((Toolbar) getCachedView(R.id.detailed_view_toolbar)).setNavigationIcon(upArrow);
    Toolbar toolbar = (Toolbar) getCachedView(R.id.detailed_view_toolbar);
    ViewExtensionsKt.clipToStatusBar(toolbar);
    ((Toolbar) getCachedView(R.id.detailed_view_toolbar)).setNavigationOnClickListener(new View.OnClickListener() {
      @Override
      public final void onClick(View it) {
        ComponentActivity activity = FileDetailedViewFragment.this.getActivity();
        if (activity != null) {
          activity.onBackPressed();
        }
      }
    });
    AppCompatActivity supportActivity1 = FragmentUtils.getSupportActivity(this);
    if (supportActivity1 != null) {
      ActionBar supportActionBar = supportActivity1.getSupportActionBar();
      if (supportActionBar != null) {
        // The same back arrow serves as the home indicator, the home button is shown and the title
        // is hidden.
        supportActionBar.setHomeAsUpIndicator(upArrow);
        supportActionBar.setDisplayShowHomeEnabled(true);
        supportActionBar.setDisplayHomeAsUpEnabled(true);
        supportActionBar.setDisplayShowTitleEnabled(false);
      }
    }
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    Bundle arguments = getArguments();
    CharSequence filePathArgument = arguments != null ? arguments.getString("FILE_PATH") : null;
    // A null or empty argument keeps the empty default.
    if (filePathArgument != null && filePathArgument.length() != 0) {
      Bundle arguments1 = getArguments();
      this.filePath = arguments1 != null ? arguments1.getString("FILE_PATH") : null;
    }
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    return inflater.inflate(R.layout.fragment_file_detailed_view, container, false);
  }

  @Override
  public void onViewCreated(View view, Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    // Called after super so the root view exists for the cached lookups.
    setupToolbar();
    if (this.filePath.length() > 0) {
      String extension = MimeTypeMap.getFileExtensionFromUrl(this.filePath);
      // A local file name with a character not allowed in a URL gives no extension above, so an
      // attached file's extension is read from its name.
      if ((extension == null || extension.length() == 0) && new File(this.filePath).isFile()) {
        extension = kotlin.io.FilesKt.getExtension(new File(this.filePath));
      }
      // Example: clip.mp4 gives mp4 and then video/mp4; an extension MimeTypeMap doesn't know
      // gives null, which becomes an empty string.
      CharSequence mimeType = MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension);
      CharSequence type = mimeType == null ? "" : mimeType;
      // The path is treated as JSON only when both extension and type are empty. A known extension
      // with an unknown type, such as notes.xyz, goes to the local branch with an empty category
      // and shows nothing.
      if ((extension == null || extension.length() == 0) && type.length() == 0) {
        // No local file type could be found, so the path holds an attachment as JSON
        Attachment parsedAttachment = new Gson().fromJson(this.filePath, Attachment.class);
        this.attachment = parsedAttachment;
        String contentType;
        List<String> parts;
        String category;
        // The category is the part of the content type before the first slash, so image/png gives
        // image; a missing attachment or content type gives null, and nothing is shown.
        if (parsedAttachment != null && (contentType = parsedAttachment.getContentType()) != null
            && (parts = StringsKt.split(contentType, new String[] { "/" }, false, 0)) != null) {
          category = parts.get(0);
        } else {
          category = null;
        }
        if (category != null) {
          switch (category) {
            case "video": {
              VideoView videoView = (VideoView) getCachedView(R.id.detailed_view_video);
              ViewExtensionsKt.show(videoView);
              ImageView imageView = (ImageView) getCachedView(R.id.detailed_view_image);
              ViewExtensionsKt.gone(imageView);
              // The media controller is anchored to the video view so its controls sit over it,
              // and playback of the attachment's content URL starts at once.
              MediaController mediaController = new MediaController(requireContext());
              mediaController.setAnchorView((VideoView) getCachedView(R.id.detailed_view_video));
              ((VideoView) getCachedView(R.id.detailed_view_video)).setMediaController(mediaController);
              VideoView videoView1 = (VideoView) getCachedView(R.id.detailed_view_video);
              Attachment attachment3 = this.attachment;
              videoView1.setVideoURI(Uri.parse((attachment3 != null) ? attachment3.getContentUrl() : null));
              ((VideoView) getCachedView(R.id.detailed_view_video)).requestFocus();
              ((VideoView) getCachedView(R.id.detailed_view_video)).start();
              break;
            }
            case "image": {
              ImageView imageView = (ImageView) getCachedView(R.id.detailed_view_image);
              ViewExtensionsKt.show(imageView);
              VideoView videoView = (VideoView) getCachedView(R.id.detailed_view_video);
              ViewExtensionsKt.gone(videoView);
              Attachment attachment3 = this.attachment;
              RequestCreator request = ImageExtensionsKt.createRequest((attachment3 != null) ? attachment3.getContentUrl() : null);
              // Picasso scales the image to fit the view and crops it centred, and the placeholder
              // drawable is used both while loading and on error.
              request.fit();
              request.centerCrop();
              int placeholderResId = R.drawable.img_placeholder;
              PicassoExtKt.setPlaceholderIfSdkAtLeast21(request, placeholderResId);
              PicassoExtKt.setErrorIfSdkAtLeast21(request, placeholderResId);
              request.into((ImageView) getCachedView(R.id.detailed_view_image));
              break;
            }
            default:
              break;
          }
        }
      } else {
        String category = StringsKt.split(type, new String[] { "/" }, false, 0).get(0);
        switch (category) {
          case "video": {
            VideoView videoView = (VideoView) getCachedView(R.id.detailed_view_video);
            ViewExtensionsKt.show(videoView);
            ImageView imageView = (ImageView) getCachedView(R.id.detailed_view_image);
            ViewExtensionsKt.gone(imageView);
            // Local video plays from a file URI built from the path.
            MediaController mediaController = new MediaController(requireContext());
            mediaController.setAnchorView((VideoView) getCachedView(R.id.detailed_view_video));
            ((VideoView) getCachedView(R.id.detailed_view_video)).setMediaController(mediaController);
            ((VideoView) getCachedView(R.id.detailed_view_video)).setVideoURI(Uri.fromFile(new File(this.filePath)));
            ((VideoView) getCachedView(R.id.detailed_view_video)).requestFocus();
            ((VideoView) getCachedView(R.id.detailed_view_video)).start();
            break;
          }
          case "image": {
            ImageView imageView = (ImageView) getCachedView(R.id.detailed_view_image);
            ViewExtensionsKt.show(imageView);
            VideoView videoView = (VideoView) getCachedView(R.id.detailed_view_video);
            ViewExtensionsKt.gone(videoView);
            // The file is decoded whole on the calling thread; BitmapFactory returns null when it
            // can't decode it, which leaves the image view empty.
            Bitmap bitmap = BitmapFactory.decodeFile(this.filePath);
            ((ImageView) getCachedView(R.id.detailed_view_image)).setImageBitmap(bitmap);
            break;
          }
          default:
            break;
        }
      }
    }
  }

  @Override
  public void clearViewCache() {
    HashMap hashMap = this.viewCache;
    if (hashMap != null)
      hashMap.clear();
  }

  /**
   * Same cache as in the article fragment: hits come from the map, misses search the root view,
   * and a missing root view gives null without caching.
   */
  public View getCachedView(int viewId) {
    if (this.viewCache == null)
      this.viewCache = new HashMap();
    View view = (View) this.viewCache.get(Integer.valueOf(viewId));
    if (view == null) {
      view = getView();
      if (view == null)
        return null;
      view = view.findViewById(viewId);
      this.viewCache.put(Integer.valueOf(viewId), view);
    }
    return view;
  }

  @Override
  public void onDestroyView() {
    super.onDestroyView();
    // Cleared so views from a destroyed hierarchy are not handed out after the view is recreated.
    clearViewCache();
  }
}
