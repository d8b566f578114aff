/*
 * Fills one list row with a loaded native ad, or with placeholder text when no ads are loaded. The
 * constructor registers each asset view with the NativeAdView once, so the ads SDK knows which
 * view shows which asset. bindNativeAd picks an ad from the shared list by row position and ad
 * interval. showNativeAd then fills the views, hides the ones for missing optional assets and
 * attaches the ad last. Holders are recycled, so each bind overwrites what an earlier ad left
 * behind.
 */
package adapters;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.sydatia.ergrammar.free.R;
import com.google.android.gms.ads.nativead.NativeAd;

import java.util.List;

import app.ui.binding.NativeAdBinding;

public class NativeAdViewHolder extends RecyclerView.ViewHolder {

    private NativeAdBinding binding;

    /**
     * Asset views are registered here rather than at bind time because they stay the same for the
     * holder's whole life.
     */
    public NativeAdViewHolder(View itemView) {
        super(itemView);
        binding = NativeAdBinding.bind(itemView);
        binding.nativeAdView.setHeadlineView(binding.adHeadline);
        binding.nativeAdView.setBodyView(binding.adBody);
        binding.nativeAdView.setCallToActionView(binding.adCallToAction);
        binding.nativeAdView.setIconView(binding.adIcon);
        binding.nativeAdView.setPriceView(binding.adPrice);
        binding.nativeAdView.setStarRatingView(binding.adStars);
        binding.nativeAdView.setStoreView(binding.adStore);
        binding.nativeAdView.setMediaView(binding.adMedia);
        binding.nativeAdView.setAdvertiserView(binding.adAdvertiser);
    }

    public final void bindNativeAd(List<NativeAd> nativeAds, RecyclerView.ViewHolder holder, int pos, int adInterval, Context context) {
        bindAdAt(nativeAds, holder, pos, adInterval, context);
    }

    /**
     * Example: at position 10 with an interval of 5 and 3 ads, 10 / 5 = 2 and 2 % 3 = 2, so the
     * third ad is shown. Position 20 gives 4 % 3 = 1, the second ad. An interval of 0 would throw
     * ArithmeticException when ads are present.
     */
    private void bindAdAt(List<NativeAd> nativeAds, RecyclerView.ViewHolder holder, int pos, int adInterval, Context context) {
        if (!nativeAds.isEmpty()) {
            // Cycle through the loaded ads, one ad per interval of list positions
            int adIndex = pos / adInterval % nativeAds.size();
            if (nativeAds.size() > adIndex) {
                showNativeAd(nativeAds.get(adIndex), holder);
            }
        } else {
            showFallback(holder, context);
        }
    }

    /**
     * Optional assets are set INVISIBLE rather than GONE, so the row keeps its layout size whether
     * or not an ad has a price, store or rating.
     */
    private void showNativeAd(NativeAd nativeAd, RecyclerView.ViewHolder holder) {
        binding.adHeadline.setText((nativeAd != null) ? nativeAd.getHeadline() : null);
        binding.adBody.setText((nativeAd != null) ? nativeAd.getBody() : null);
        binding.adCallToAction.setText((nativeAd != null) ? nativeAd.getCallToAction() : null);
        binding.adAdvertiser.setText((nativeAd != null) ? nativeAd.getAdvertiser() : null);

        NativeAd.Image icon = (nativeAd != null) ? nativeAd.getIcon() : null;
        if (icon == null) {
            binding.adIcon.setVisibility(View.INVISIBLE);
        } else {
            binding.adIcon.setImageDrawable(icon.getDrawable());
            binding.adIcon.setVisibility(View.VISIBLE);
        }

        if (((nativeAd != null) ? nativeAd.getPrice() : null) == null) {
            binding.adPrice.setVisibility(View.INVISIBLE);
        } else {
            binding.adPrice.setVisibility(View.VISIBLE);
            binding.adPrice.setText(nativeAd.getPrice());
        }

        if (((nativeAd != null) ? nativeAd.getStore() : null) == null) {
            binding.adStore.setVisibility(View.INVISIBLE);
        } else {
            binding.adStore.setVisibility(View.VISIBLE);
            binding.adStore.setText(nativeAd.getStore());
        }

        if (((nativeAd != null) ? nativeAd.getStarRating() : null) == null) {
            binding.adStars.setVisibility(View.INVISIBLE);
        } else {
            // The SDK gives the rating as a Double, and the rating bar takes a float, hence the
            // conversion.
            binding.adStars.setRating((float) nativeAd.getStarRating().doubleValue());
            binding.adStars.setVisibility(View.VISIBLE);
        }

        // The ad is attached only after every view is filled, so the registered views already show
        // its assets when the SDK takes over.
        if (nativeAd != null) {
            binding.nativeAdView.setNativeAd(nativeAd);
        }
    }

    /**
     * Sets only the headline, body, call to action and icon; the price, store, stars and
     * advertiser views keep whatever state they already had, and no ad is attached.
     */
    private void showFallback(RecyclerView.ViewHolder holder, Context context) {
        binding.adHeadline.setText("No AD");
        binding.adBody.setText("Failed to call up AD");
        binding.adCallToAction.setText("");
        binding.adIcon.setImageResource(R.drawable.bg_no_img);
    }
}
