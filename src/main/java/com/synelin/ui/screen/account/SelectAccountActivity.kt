/*
 * Offers a choice between logging in and creating an account, each reachable from a button and
 * from a text view, and starts the matching activity on tap. setupViews highlights one option
 * based on accountViewModel.isNewUser and darkens the create-account text on tablets.
 */
package com.synelin.ui.screen.account

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import app.binding.SelectAccountBinding
import com.synelin.R
import com.synelin.ui.customview.BaseActivity
import device.DeviceUtils

class SelectAccountActivity : BaseActivity(), View.OnClickListener {

    lateinit var binding: SelectAccountBinding
    lateinit var accountViewModel: AccountViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = SelectAccountBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setupViews()
    }

    private fun setupViews() {
        accountViewModel = ViewModelProvider(this)[AccountViewModel::class.java]
        // On tablets the create-account text is set to black; on other devices it keeps the color
        // from the layout.
        val tablet: Boolean = DeviceUtils.isTablet(this)
        if (tablet) {
            binding.tvCreateAccount.setTextColor(ContextCompat.getColor(this, R.color.black))
        }

        // Exactly one of the two highlight cards is visible: the create-account card for new users
        // and the login card otherwise.
        if (accountViewModel.isNewUser) {
            binding.cvCreateAccountHighlight.visibility = View.VISIBLE
            binding.cvLoginHighlight.visibility = View.GONE
        } else {
            binding.cvCreateAccountHighlight.visibility = View.GONE
            binding.cvLoginHighlight.visibility = View.VISIBLE
        }
        bindClickListeners()
    }

    private fun bindClickListeners() {
        binding.btnLogin.setOnClickListener(this)
        binding.tvCreateAccount.setOnClickListener(this)
        binding.btnCreateAccount.setOnClickListener(this)
        binding.tvLogin.setOnClickListener(this)
    }

    /**
     * btnLogin and tvLogin both lead to LoginActivity, while tvCreateAccount and btnCreateAccount
     * lead to CreateAccountActivity. Any other view returns before startActivity, and this
     * activity is not finished in any case.
     */
    override fun onClick(view: View?) {
        val intent: Intent
        if (view == binding.btnLogin) {
            intent = Intent(this, LoginActivity::class.java)
        } else if (view == binding.tvCreateAccount) {
            intent = Intent(this, CreateAccountActivity::class.java)
        } else if (view == binding.btnCreateAccount) {
            intent = Intent(this, CreateAccountActivity::class.java)
        } else if (view == binding.tvLogin) {
            intent = Intent(this, LoginActivity::class.java)
        } else {
            return
        }
        startActivity(intent)
    }
}
