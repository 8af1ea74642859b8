package com.norrarex.wallet

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.p
import androidx.viewpager.widget.ViewPager
import com.norrarex.wallet.bottomsheet.WalletContainerFragment
import com.norrarex.wallet.cards.WalletVouchersFragment
import com.norrarex.wallet.walletVoucherContainer.WalletVoucherContainerFragment
import com.norrarex.norrarex.cardMethodsContainer.CardsContainerFragment

/**
 * Page order depends on cardsMode, and fragments and titles must follow the same order: pay then
 * vouchers when off, vouchers then cards when on.
 */
class WalletPagerAdapter(fragmentManager: FragmentManager, private val cardsMode: Boolean) :
        p(fragmentManager) {

    private val fragments: List<Fragment>
    /**
     * This stays empty until setTitles runs, and g indexes positions 0 and 1 into it, so setTitles
     * must be called before those are read or the lookup throws.
     */
    private var titles: List<String>
    fun setTitles(viewPager: ViewPager) {
        titles = if (!cardsMode)
            listOf(
                    viewPager.context.getString(R.string.wallet_pay_now_fragment_title),
                    viewPager.context.getString(R.string.wallet_vouchers_fragment_title)
            )
        else
            listOf(
                    viewPager.context.getString(R.string.wallet_vouchers_fragment_title),
                    viewPager.context.getString(R.string.wallet_cards_fragment_title)
            )
    }

    init {
        fragments = if (!cardsMode) listOf(
                WalletContainerFragment(),
                WalletVoucherContainerFragment()
        );
        else listOf(
                WalletVouchersFragment(),
                CardsContainerFragment()
        );
        titles = emptyList();
    }

    override fun g(position: Int): CharSequence? {
        return when (position) {
            0, 1 -> titles[position]
            else -> super.g(position)
        }
    }

    override fun e(): Int {
        return fragments.size;
    }

    override fun v(position: Int): Fragment {
        return fragments[position];
    }

    fun selectVoucher(id: Long) {
        if (!cardsMode) {
            // Index 1 is a WalletVoucherContainerFragment only outside cards mode; the guard keeps
            // this cast from failing, so in cards mode the id is ignored.
            val frag = fragments[1] as WalletVoucherContainerFragment;
            frag.selectedVoucherId = id;
        }
    }

}
