/*
 * Shows a sell score with its indicator, its rating name and a legend of every rating.
 * onCreateView inflates the view binding, and onViewCreated then sets up the legend list. bindData
 * writes into the lateinit binding, so it must only be called after the view has been created.
 */
package com.alsavia.ui.offmarketlisting.components.sellscore

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.quanelor.data.listing.offmarket.offmarketlisting.OffMarketSellScoreRating
import com.alsavia.R
import com.alsavia.databinding.OffMarketListingSellScoreFragmentBinding

class SellScoreFragment : Fragment() {

    private lateinit var binding: OffMarketListingSellScoreFragmentBinding

    /**
     * Holds the last score passed to bindData. It stays 0 until then, and only this class can
     * change it.
     */
    var score = 0
        private set

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = OffMarketListingSellScoreFragmentBinding.inflate(inflater, container, false)

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupLegendRecyclerView()
    }

    /**
     * Binds the title and score of the sell score.
     * @param sellScore The score to display.
     */
    fun bindData(sellScore: Int) {
        bindTitle(R.string.off_market_listing_sell_score_indicator_title)
        bindScore(sellScore)
    }

    private fun bindTitle(titleResId: Int) {
        binding.tableTitleTextView.text = getString(titleResId)
    }

    private fun bindScore(score: Int) {
        this.score = score
        binding.sellScoreIndicatorView.setScore(score)

        // When fromScore returns null for this score, the last entry of values() is named instead,
        // so a score outside every range still shows a rating name.
        val rating = OffMarketSellScoreRating.fromScore(score)
            ?: OffMarketSellScoreRating.values().last()

        binding.ratingValueTextView.text = SellScoreRatingNamer(requireContext()).getName(rating)
    }

    private fun setupLegendRecyclerView() {
        val legendRecyclerView: RecyclerView = binding.legendRecyclerView
        legendRecyclerView.layoutManager = LinearLayoutManager(activity)
        legendRecyclerView.adapter = RatingLegendAdapter()
    }
}
