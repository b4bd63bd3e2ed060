/*
 * Hosts the hot sheet screens by inflating the activity's view-binding layout and setting its root
 * as the content view on creation.
 */
package com.alsavia.ui.hotSheet

import android.os.Bundle
import com.alsavia.databinding.HotSheetActivityBinding
import com.alsavia.ui.common.BaseAppCompatActivity

class HotsheetActivity : BaseAppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = HotSheetActivityBinding.inflate(layoutInflater)
        setContentView(binding.root)
    }

    private lateinit var binding: HotSheetActivityBinding
}
