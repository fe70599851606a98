/*
 * Binds the item_update_data_card layout into typed fields. inflate creates the view without
 * attaching it, adds it to parent when asked, and hands it to bind. bind resolves seven required
 * children before wrapping the LinearLayout root. The annotations mark every field and the
 * returned binding as non-null, which holds because bind either finds every view or throws.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.atm.atm.prod.R;

public final class UpdateDataCardBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final Button dataCardCta;

  @NonNull
  public final ImageView leftAntImage;

  @NonNull
  public final ImageView rightAntImage;

  @NonNull
  public final LinearLayout llAddDataContentFrame;

  @NonNull
  public final LinearLayout updateDataCard;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final TextView tvDataCardExplainer;

  private UpdateDataCardBinding(@NonNull LinearLayout root, @NonNull Button dataCardCta,
      @NonNull ImageView leftAntImage, @NonNull ImageView rightAntImage,
      @NonNull LinearLayout llAddDataContentFrame, @NonNull LinearLayout updateDataCard,
      @NonNull ScrollView scrollView, @NonNull TextView tvDataCardExplainer) {
    this.root = root;
    this.dataCardCta = dataCardCta;
    this.leftAntImage = leftAntImage;
    this.rightAntImage = rightAntImage;
    this.llAddDataContentFrame = llAddDataContentFrame;
    this.updateDataCard = updateDataCard;
    this.scrollView = scrollView;
    this.tvDataCardExplainer = tvDataCardExplainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static UpdateDataCardBinding bind(@NonNull View rootView) {
    int id;
    // Lookups use the generic findChildViewById, so the target type comes from the assigned
    // variable and a wrong view type surfaces as ClassCastException at the assignment; the first
    // null ends the block with id left on that view.
    missingId: {
      id = R.id.data_card_cta;
      Button dataCardCta = ViewBindings.findChildViewById(rootView, id);
      if (dataCardCta == null) {
        break missingId;
      }

      id = R.id.img_left_ant_red;
      ImageView leftAntImage = ViewBindings.findChildViewById(rootView, id);
      if (leftAntImage == null) {
        break missingId;
      }

      id = R.id.img_right_ant_orange;
      ImageView rightAntImage = ViewBindings.findChildViewById(rootView, id);
      if (rightAntImage == null) {
        break missingId;
      }

      id = R.id.ll_add_data_content_frame;
      LinearLayout llAddDataContentFrame = ViewBindings.findChildViewById(rootView, id);
      if (llAddDataContentFrame == null) {
        break missingId;
      }

      id = R.id.ll_item_update_data_card;
      LinearLayout updateDataCard = ViewBindings.findChildViewById(rootView, id);
      if (updateDataCard == null) {
        break missingId;
      }

      id = R.id.sv_update_data_card;
      ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.tv_data_card_explainer;
      TextView tvDataCardExplainer = ViewBindings.findChildViewById(rootView, id);
      if (tvDataCardExplainer == null) {
        break missingId;
      }

      // The root is cast only after all seven children were found, so a root of another type is
      // detected last.
      return new UpdateDataCardBinding((LinearLayout) rootView, dataCardCta, leftAntImage,
          rightAntImage, llAddDataContentFrame, updateDataCard, scrollView, tvDataCardExplainer);
    }
    // Example: if data_card_cta and img_left_ant_red resolve but img_right_ant_orange does not, id
    // still holds img_right_ant_orange and its resource name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static UpdateDataCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is marked nullable and here only supplies layout parameters, but attachToParent true
    // with a null parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.item_update_data_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
