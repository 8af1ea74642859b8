/*
 * Supplies the two pages of a wallet ViewPager, chosen once from cardsMode: a wallet container and
 * a voucher list normally, or vouchers and cards in cards mode. The pages are built in init, and
 * setTitles fills the titles later from the pager's context. instantiateItem records the voucher
 * list that is actually attached so that selectVoucher can reach it.
 */
package com.norrarex.wallet

import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import androidx.viewpager.widget.ViewPager
import com.norrarex.wallet.bottomsheet.WalletContainerFragment
import com.norrarex.wallet.cards.WalletVouchersFragment
import com.norrarex.wallet.presenter.VoucherListFragment
import com.norrarex.norrarex.cardMethodsContainer.CardsContainerFragment

class WalletPagerAdapter(fragmentManager: FragmentManager, private val cardsMode: Boolean) :
        FragmentPagerAdapter(fragmentManager) {

    /**
     * Built once in init, so getItem always hands out these same instances and getCount is always
     * 2.
     */
    private val fragments: List<Fragment>
    /**
     * Set by instantiateItem only outside cards mode, and it stays null until page 1 has been
     * instantiated.
     */
    private var shownVoucherList: VoucherListFragment? = null
    /**
     * This stays empty until setTitles runs, and getPageTitle indexes positions 0 and 1 into it, so setTitles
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
                VoucherListFragment()
        );
        else listOf(
                WalletVouchersFragment(),
                CardsContainerFragment()
        );
        titles = emptyList();
    }

    override fun getPageTitle(position: Int): CharSequence? {
        return when (position) {
            // Only the two known positions read the list; any other position falls back to the
            // base adapter.
            0, 1 -> titles[position]
            else -> super.getPageTitle(position)
        }
    }

    override fun getCount(): Int {
        return fragments.size;
    }

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        // The base adapter can return a fragment the FragmentManager already holds for this
        // position instead of calling getItem, so this returned object, not fragments[1], is the
        // one on screen.
        val fragment = super.instantiateItem(container, position)
        if (!cardsMode && position == 1 && fragment is VoucherListFragment) shownVoucherList = fragment
        return fragment
    }

    override fun getItem(position: Int): Fragment {
        return fragments[position];
    }

    fun selectVoucher(id: Long) {
        if (!cardsMode) {
            // Index 1 is a VoucherListFragment only outside cards mode; the guard keeps
            // this cast from failing, so in cards mode the id is ignored.
            val frag = shownVoucherList ?: fragments[1] as VoucherListFragment;
            frag.setSelectedVoucherId(id);
        }
    }

}
