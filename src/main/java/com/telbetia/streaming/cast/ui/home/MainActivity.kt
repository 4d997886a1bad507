/*
 * Hosts three bottom-navigation tabs in one container frame and can show a notification dialog
 * from launch extras. setUp injects and attaches the presenter, sets up the toolbar and shows the
 * main screen fragment, then reads the title, message and icon extras a second later. Each tab
 * selection changes the logo and title and replaces the container through makeFragmentTransaction,
 * which skips a fragment of the same class as the one shown. currentFragment is the only state
 * recording which content is displayed.
 */
package com.telbetia.streaming.cast.ui.home

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.MenuItem
import android.view.WindowManager
import androidx.fragment.app.Fragment
import com.telbetia.streaming.cast.R
import com.telbetia.streaming.cast.data.network.model.Asset
import com.telbetia.streaming.cast.databinding.ActivityMainBinding
import com.telbetia.streaming.cast.ui.account.AccountFragment
import com.telbetia.streaming.cast.ui.base.BaseActivity
import com.telbetia.streaming.cast.ui.home.main.MainScreenFragment
import com.telbetia.streaming.cast.ui.home.provider.ProviderFragment
import com.google.android.material.bottomnavigation.BottomNavigationView
import javax.inject.Inject

class MainActivity : BaseActivity(), MainView {
    private lateinit var binding: ActivityMainBinding
    /**
     * This is the last fragment committed to the container and is used only to compare classes.
     */
    private var currentFragment: Fragment? = null
    private var asset: Asset? = null

    @Inject
    lateinit var presenter: MainPresenterInterface<MainView>

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityMainBinding.inflate(layoutInflater)
        // FLAG_SECURE is set here and again on the home tab. No branch clears it, so it stays on
        // the window for every tab.
        window.setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE)
        setContentView(binding.root)
        setUp()
    }

    override fun setUp() {

        getActivityComponent().inject(this)
        presenter.onAttach(this)

        setSupportActionBar(binding.toolbar)
        supportActionBar?.setLogo(R.drawable.ic_mc_logo)

        makeFragmentTransaction(MainScreenFragment.newInstance())
        // The extras are read on the main looper 1000 ms after the first fragment transaction is
        // committed.
        Handler(Looper.getMainLooper()).postDelayed({
            extractIntent()
        }, 1000)


        binding.botNavView.setOnNavigationItemSelectedListener(mOnNavigationItemSelectedListener)
    }

    private fun extractIntent() {
        val title = intent.getStringExtra("fr_fcm_title")?:""
        val body = intent.getStringExtra("fr_fcm_message")?:""
        val icon = intent.getStringExtra("fr_fcm_icon")?:""

        // Missing extras become empty strings. A title without a message shows no dialog, while an
        // empty icon is still passed on.
        if(title.isNotEmpty() && body.isNotEmpty()){
            showFcmDialog(title, body, icon){

            }
        }
    }

    private val mOnNavigationItemSelectedListener = object :BottomNavigationView.OnNavigationItemSelectedListener{

        override fun onNavigationItemSelected(item: MenuItem): Boolean {
            when (item.itemId){
                R.id.navigation_home ->{
                    window.setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE)
                    supportActionBar?.setLogo(R.drawable.ic_mc_logo)
                    title = resources.getString(R.string.app_name)
                    makeFragmentTransaction(MainScreenFragment.newInstance())
                    return true

                }
                R.id.navigation_provider ->{
                    supportActionBar?.setLogo(null)
                    title = getString(R.string.library)
                    makeFragmentTransaction(ProviderFragment.newInstance())
                    return true
                }
                R.id.navigation_account ->{
                    supportActionBar?.setLogo(null)
                    title = resources.getString(R.string.label_my_account)
                    makeFragmentTransaction(AccountFragment.newInstance())
                    return true
                }
            }
            // Returning false for any other id tells the BottomNavigationView not to mark that
            // item as selected.
            return false
        }

        }

    private fun makeFragmentTransaction(fragment: Fragment) {

        if (currentFragment != null) {
            // Tapping the current tab again, for example home while MainScreenFragment is shown,
            // returns here. The newly created instance is discarded and no transaction runs.
            if (currentFragment!!::class == fragment::class)
                return
        }

        currentFragment = fragment

        // replace removes whatever is in container_frame, and no back stack entry is added, so
        // back does not return to the previous tab.
        supportFragmentManager
                .beginTransaction()
                .replace(R.id.container_frame, fragment)
                .commit()
    }

}
