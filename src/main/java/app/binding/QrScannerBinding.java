/*
 * Keeps typed references to the views of the fragment_qr_scanner layout so screens reach them
 * without repeated lookups. inflate builds the view tree unattached, adds it to the parent if
 * asked, and passes the root to bind. bind looks up each required child by id in a fixed order,
 * wraps the included toolbar in a FilterToolbarBinding, and builds the holder. Every field is
 * final and set once in the constructor.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.budiyev.android.codescanner.CodeScannerView;
import com.synelin.R;

public final class QrScannerBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final CardView cvSelectImage;

  @NonNull
  public final ImageView imageView7;

  @NonNull
  public final CodeScannerView scannerView;

  @NonNull
  public final FilterToolbarBinding tbScanner;

  @NonNull
  public final TextView tvNote;

  // The same views under the names the screens use.
  public final CardView selectImageCard;
  public final FilterToolbarBinding toolbar;

  public QrScannerBinding(@NonNull ConstraintLayout rootView, @NonNull CardView cvSelectImage,
      @NonNull ImageView imageView7, @NonNull CodeScannerView scannerView,
      @NonNull FilterToolbarBinding tbScanner, @NonNull TextView tvNote) {
    this.rootView = rootView;
    this.cvSelectImage = cvSelectImage;
    this.imageView7 = imageView7;
    this.scannerView = scannerView;
    this.tbScanner = tbScanner;
    this.tvNote = tvNote;
    this.selectImageCard = cvSelectImage;
    this.toolbar = tbScanner;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static QrScannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The tree is inflated with attach set to false so bind receives the layout's own root. Here
    // parent only supplies layout parameters. It must be non-null when attachToParent is true,
    // because addView is then called on it.
    View root = inflater.inflate(R.layout.fragment_qr_scanner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static QrScannerBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported.
    int id;
    // A failed lookup breaks out of this labeled block with id still holding the identifier just
    // tried, so the code after the block can name it. Only a complete set of views reaches the
    // return.
    missingId: {
      id = R.id.cvSelectImage;
      CardView cvSelectImage = ViewBindings.findChildViewById(rootView, R.id.cvSelectImage);
      if (cvSelectImage == null) {
        break missingId;
      }

      id = R.id.imageView7;
      ImageView imageView7 = ViewBindings.findChildViewById(rootView, R.id.imageView7);
      if (imageView7 == null) {
        break missingId;
      }

      id = R.id.scanner_view;
      CodeScannerView scannerView = ViewBindings.findChildViewById(rootView, R.id.scanner_view);
      if (scannerView == null) {
        break missingId;
      }

      id = R.id.tbScanner;
      View tbScanner = ViewBindings.findChildViewById(rootView, R.id.tbScanner);
      if (tbScanner == null) {
        break missingId;
      }
      // The included toolbar is passed to FilterToolbarBinding.bind, and the binding keeps that
      // nested holder rather than the raw view.
      FilterToolbarBinding binding_tbScanner = FilterToolbarBinding.bind(tbScanner);

      id = R.id.tvNote;
      TextView tvNote = ViewBindings.findChildViewById(rootView, R.id.tvNote);
      if (tvNote == null) {
        break missingId;
      }

      // The root is cast only after every lookup succeeds. A root that is not a ConstraintLayout
      // therefore fails with ClassCastException instead of the missing-view error.
      return new QrScannerBinding((ConstraintLayout) rootView, cvSelectImage, imageView7,
          scannerView, binding_tbScanner, tvNote);
    }
    // For example, if imageView7 is absent, id was set to R.id.imageView7 just before the break,
    // so that view's resource name appears in the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
