/*
 * Shows one of five fixed Chinese-language articles about the puzzle cube as a vertical scrolling
 * list of text-and-image entries. The content view comes from a view-binding inflate, and initData
 * does the rest. It reads an integer "type" from the launching intent and fills a local list of
 * KnowledgeItem objects with hard-coded texts and mipmap ids for the chosen article. It then
 * copies that list into the DetailAdapter's own item list and asks the adapter to redraw. Nothing
 * is loaded at run time; every string and image id is fixed in this file.
 */
package com.belvoro.mfjx.ui.activities

import util.KnowledgeItemFactory
import model.KnowledgeItem
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.belvoro.mfjx.R
import com.belvoro.mfjx.databinding.ActivityKnowledgeBinding
import com.belvoro.mfjx.ui.adapter.DetailAdapter
import com.belvoro.mfjx.viewmodel.KnowledgeViewModel
import com.alledex.base.common.BaseActivity

/**
 * Screen built on BaseActivity's hooks: createContentView supplies the layout and initData
 * populates it, so the binding must exist before initData runs.
 */
class KnowledgeActivity: BaseActivity() {
    /**
     * Assigned in initData but not read anywhere else in this class.
     */
    lateinit var viewModel: KnowledgeViewModel
    /**
     * Set only in createContentView; any read before that throws
     * UninitializedPropertyAccessException, which is why initData depends on createContentView
     * having run first.
     */
    lateinit var viewBinding: ActivityKnowledgeBinding
    var detailAdapter: DetailAdapter? = null

    /**
     * Inflates the generated binding with the activity's layoutInflater and hands back its root,
     * keeping the binding so initData can reach recyclerList.
     */
    override fun createContentView(): View {
        viewBinding = ActivityKnowledgeBinding.inflate(layoutInflater)
        return viewBinding.root
    }

    /**
     * Builds the article for the requested type in a local list and only touches the adapter's
     * data at the end, so the adapter never sees a half-built list.
     */
    override fun initData() {
        setToolbarTitle("魔方小知识")
        // The default of 0 matches no branch of the when below, so an intent without a "type"
        // extra gives an empty screen rather than an error.
        val type = intent.getIntExtra("type", 0)
        viewModel = KnowledgeViewModel()

        detailAdapter = DetailAdapter()
        // The adapter is attached before it holds any data; the list is filled by the let block at
        // the end of this method.
        viewBinding.recyclerList.adapter = detailAdapter
        // LinearLayoutManager defaults to a vertical orientation, so entries stack top to bottom
        // in the order they are put into items.
        val layoutManager = LinearLayoutManager(this)
        viewBinding.recyclerList.layoutManager = layoutManager
        // Scratch list for the chosen article; its contents are copied into the adapter's list,
        // and the adapter does not keep this list itself.
        val items: ArrayList<KnowledgeItem> = ArrayList()
        // The "type" extra selects which article is shown; unknown types leave the list empty
        when (type) {
            // Five texts are set in turn, the first and last paired with a mipmap and the three
            // between them with resId 0, which Android never issues as a real resource id.
            1 -> {
                val item = KnowledgeItem()
                item.resId = R.mipmap.knowledge_1_1
                item.text = "魔方一共六个面：左 == left | 右 == right上 == up | 下 == down前 == front | 后 == back旋转方向有两个：顺时针 == X | 逆时针 == X '于是生成了6*2=12（个）魔方公式. 如图所示："

                // The factory is given the list and the object just filled in; whatever it returns
                // is the object whose resId and text are set next, and each later step of the
                // chain repeats this pattern.
                var item1 = KnowledgeItemFactory.add(items, item)
                item1.resId = 0
                item1.text = "二、底部十字还原这一步有很多种方法，大家可以自行研究"

                item1 = KnowledgeItemFactory.add(items, item1)
                item1.resId = 0
                item1.text = "三、底部边角还原白块在左侧：URU'R'其实就是先把上面的白块往左移然后右面把底部白块推上来把上面的白块往右还原回去再把右面的白块往下推回去"

                item1 = KnowledgeItemFactory.add(items, item1)
                item1.resId = 0
                item1.text = "四、中间边角还原首先对齐顶部中间的颜色，然后分两种情况一种是顶部颜色在右边公式：URU'R'U'F'UF"

                item1 = KnowledgeItemFactory.add(items, item1)
                item1.resId = R.mipmap.knowledge_1_1
                item1.text = "五、顶部十字还原顶部有可能出现三种类型1.小黄点2.一字马3.小拐角  我们依次使用公式\n" +
                        "\n" +
                        "一步步还原出十字架即可\n" +
                        "\n" +
                        "公式只有一个\n" +
                        "\n" +
                        "即：FURU'R'F'\n"
                // The last object in the chain is put into items with a plain add instead of going
                // to the factory, because no further object is started after it.
                items.add(item1)
            }
            // Six texts; the first five each take the next knowledge_2 mipmap, and the closing
            // paragraph gets resId 0.
            2 -> {
                val item = KnowledgeItem()
                item.resId = R.mipmap.knowledge_2_1
                item.text = "讲实话，并不是你随便玩一玩魔方就算入魔了，毕竟知道魔方的人那么多，会玩的可是少数。而，在会玩魔方的当中，又有很多只是会玩，并算不上是真正的入魔。\n\n\n\n那么，怎么样才算真的入魔呢？\n\n\n\n入魔是一种状态，也是一种热爱，更是对魔方更加深入的探索，甚至“无法自拔”。\n\n\n\n你真的入魔了吗？"
                // Here the first factory call's result is reused as the receiver for every later
                // step, so only the first KnowledgeItem is built with its constructor.
                var item1 = KnowledgeItemFactory.add(items, item)
                item1.resId = R.mipmap.knowledge_2_2
                item1.text = "首先，入魔可不能只会玩一种魔方，要有更多魔方破解的能力。\n\n\n\n比如，有些小朋友在家长或机构老师的启发下，学了魔方，或是简单的启蒙魔方，也或是金字塔魔方，也有可能是三阶魔方。但是，这些孩子只能在他人的指导下通过简单的步骤进行复原，并没有发掘内心对魔方的渴望与理解。这样就算不上入魔。\n\n\n\n毕竟，被动学习魔方就像学习其他文化知识一样，在没有真正热爱之前，只是知识的接受而已。\n\n\n\n你也会发现，身边会遇到很多这样的人，不仅仅是小朋友。他们也会按部就班地复原某个魔方，但是除此之外，甚至用三阶的方法都无法复原二阶魔方。\n\n\n\n更有一种可能，当他可以复原这颗魔方后，就认为魔方不过如此，顿时失去了兴趣。还没有来得及入魔，就退魔了。"
                item1 = KnowledgeItemFactory.add(items, item1)
                item1.resId = R.mipmap.knowledge_2_3
                item1.text = "家中的魔方很少，而且很“破旧”，或许是“继承”了其他的魔方，此时或许还未产生对魔方的真爱。\n\n\n\n就像很多不懂魔方的人说的那样，魔方不都一样魔方，这颗魔方不还能玩，干嘛要换新的呢？\n\n\n\n不可否认，有些小伙伴是很节约的，一颗魔方可以玩很久。但，期待新品是每个已经入魔后的小伙伴“综合症状”。\n\n\n\n但是，倘若只有那么一颗魔方，而对新魔方没用任何想要的冲动，一定是还未爱上魔方，更不懂魔方的迭代进化。\n\n\n\n就拿竞速魔方来说，谁还会用N年前的魔方呢？不是因为旧了而嫌弃，而是不断发展的魔方可以带来更佳的体验，会让你爱上魔方更多一些。\n\n\n\n当圣手高阶玩魔方从贴纸版本到彩色版本进化的时候，你难道一点都不想带回家吗？"
                item1 = KnowledgeItemFactory.add(items, item1)
                item1.resId = R.mipmap.knowledge_2_4
                item1.text = "除了拥有更多魔方外，一定还希望能够有更好、更快的方法来破解魔方，破解更多魔方，这才算得上入魔。\n\n\n\n可以复原一颗魔方后，如果你想要尝试下一颗，或是希望自己可以有更好的方法来破解这颗魔方时，已经具备了入魔前的充分准备。\n\n\n\n你会发现，魔友和刚会玩魔方的小伙伴是不同的，无论是从解法还是指法，更是从对魔方的执着上有着明显的差异。\n\n\n\n不少外行人不理解，几秒复原魔方和几分钟、甚至更久复原魔方存在着本质的差别，这最大的区别就是是否“入魔”。入魔的小伙伴一定更愿意去钻研魔方，从破解、速拧、MOD等各个方面去探索魔方的深入世界。\n\n\n\n对于能够复原一次魔方就认为到达某个“高度”的朋友来说，他还未体会到“入魔”后的快乐，还未真正爱上魔方。"
                item1 = KnowledgeItemFactory.add(items, item1)
                item1.resId = R.mipmap.knowledge_2_5
                item1.text = "热衷于魔方比赛、聚会交流、经验分享，是我们入魔后十分必要的行为。\n\n\n\n独乐乐不如众乐乐，尽管魔方完全可以一个人独自去享受，但任何一个世界都有共同热爱的人，才能从更多人身上去感受不一样的魔方瞬间。\n\n\n\n比如，去比赛就是我们完成一次魔方交卷的过程，更是一次与其他魔友交流的过程，也同时给予我们动力去感受关于魔方的更多。\n\n\n\n有时候，就算没有比赛，聚会交流也是必要的。你会发现，有了魔方群体，魔友们一起玩魔方，才会玩得更久一些。否则，我们更多的是“浅尝而止”，甚至还没有入魔就退出了。\n\n\n\n愿意把自己关于魔方的理解分享给他人，更是入魔的极致表现。可能刚开始我们只是被动地学习魔方，但当有了自己的理解后，分享给同样热爱的小伙伴，就是一种入魔已深的样子。\n\n\n\n不再一个人玩魔方，需要魔方群体的气氛，这或许是入魔社会化的表现。"
                item1 = KnowledgeItemFactory.add(items, item1)
                item1.resId = 0
                item1.text = "入魔，并不是一件很难的事情，从你热爱魔方的那一刻开始，就逐渐步入魔方的世界。\n\n\n\n有人说，玩魔方都“成魔”了。然而，哪一份热爱不会成魔呢？并且如果没有那么深入的热爱，怎么能算得上入魔呢？\n\n\n\n有一天，当你想要跟魔友交流、分享、PK时，当你期待自己的魔方水平更加精进时，当你想要拥有更多魔方时，当魔方新品可以打动你的热爱时……\n\n\n\n你已经入魔了！不再是当初那个只会对照公式复原魔方的懵懂少年，更不再会觉得魔方枯燥无味而贬低魔方。\n\n\n\n我想，你一定拥有很多、很多魔方……"
                // As in every branch, the final object is added directly so that the last
                // paragraph of the article is not dropped.
                items.add(item1)
            }
            // Eight texts, each paired with its own knowledge_3 mipmap, numbered 1 through 8 in
            // the order they are set.
            3 -> {
                val item = KnowledgeItem()
                item.resId = R.mipmap.knowledge_3_1
                item.text = "想要完整的拼成魔方，如果没有外力的帮助，会难倒99.9%的人。找到的公式字多图多，看的很烦不想看，所以找了一下以前用的简单方法。"
                var item1 = KnowledgeItemFactory.add(items, item)
                item1.resId = R.mipmap.knowledge_3_2
                // Strings joined with + and "\n" produce blank lines between paragraphs inside one
                // entry, rather than starting a new entry.
                item1.text = "所用公式字母的意思\n" +
                        "\n" +
                        "有F，R，U和L就够了，越多越乱，加撇号表示方向是逆时针（例如F'）。看的时候先想一下面对它，然后想方向是哪个，多练练手"
                item1 = KnowledgeItemFactory.add(items, item1)
                item1.resId = R.mipmap.knowledge_3_3
                item1.text = "第一步：\n" +
                        "\n" +
                        "这一步不用关注公式，可以先随便拼成第一面，再调顺序，就完成了，有些繁琐但简单\n" +
                        "这样第一层就完成了"
                item1 = KnowledgeItemFactory.add(items, item1)
                item1.resId = R.mipmap.knowledge_3_4
                item1.text = "第二步：调整第二层的棱块\n" +
                        "\n" +
                        "只看箭头好记些，像键盘的的方向键，转着圈按键盘方向键一样，像下图的第一个情况，左边起顺时针一圈，右边起逆时针一圈。\n" +
                        "\n" +
                        "具体步骤，首先面对前方那个面，左上右下，右上左下，就换好了，先看着图模仿，熟悉后可以换个顺手的面拿，操作步骤都是一样的\n" +
                        "\n"
                item1 = KnowledgeItemFactory.add(items, item1)
                item1.resId = R.mipmap.knowledge_3_5
                item1.text = "第三步：顶层十字\n" +
                        "\n" +
                        "像下图示例中绿色面朝向自己，重复公式，得到十字这步就完成了。"
                item1 = KnowledgeItemFactory.add(items, item1)
                item1.resId = R.mipmap.knowledge_3_6
                item1.text = "第四步：拼上层的中间棱块\n" +
                        "\n" +
                        "这步就是拼成个4个由字形状\n" +
                        "\n" +
                        "先找一个由字面的面对自己，对那个面用一遍公式变成两个相连的，这两个面都放右手边，再做一遍就成4个由了。U2是用两次U"
                item1 = KnowledgeItemFactory.add(items, item1)
                item1.resId = R.mipmap.knowledge_3_7
                item1.text = "第五步:拼四个角\n" +
                        "\n" +
                        "先找到对的那个角，面对那个面放右边，再循环公式。把四个角的块放到对应位置，位置对就行，不用管和是不是和三个面的颜色对应。"
                item1 = KnowledgeItemFactory.add(items, item1)
                item1.resId = R.mipmap.knowledge_3_8
                item1.text = "第六步：把棱角与三个面的颜色对应，操作是下左上右，右上的角块和三面颜色都对了后，最上面的层往左转换下一个，方向就是那个公式的U，这时候二三层右边可能是乱的，不用担心错了，继续下左上右，调完四个角就拼成了"
                // Adds the eighth object, the sixth-step text, directly to items.
                items.add(item1)
            }
            // Ten texts paired with knowledge_4_1 through knowledge_4_10 in order; the third and
            // fourth texts are identical and differ only in their image.
            4 -> {
                val item = KnowledgeItem()
                item.resId = R.mipmap.knowledge_4_1
                // Paragraph breaks here are written as "\n\n" inside a single literal instead of
                // concatenated pieces; the displayed result is the same kind of blank-line
                // spacing.
                item.text = "发现了，目前二阶、四阶魔方还原都会用到还原三阶魔方的方法（五阶还没开始学），但有时候会忘记一些地方，去翻之前的教程，发现图太多了，而且在两篇文章里，委实有点不太方便，那就重新写一个巩固复习的教程版本吧。\n\n1、还原顶面白色小花：黄色花心，白色花瓣\n\n黄色中心块、4个白色棱块。"
                var item1 = KnowledgeItemFactory.add(items, item)
                item1.resId = R.mipmap.knowledge_4_2
                item1.text = "2、还原底面白色十字\n\n看顶层白色棱块的另一面是什么颜色，转动顶层，将其转到它的中心块那里去，再180°将该棱块转到底层去。"
                item1 = KnowledgeItemFactory.add(items, item1)
                item1.resId = R.mipmap.knowledge_4_3
                item1.text = "3、还原白色底面、底层（1遍左/右手手法，朝上：3遍左/右手手法）\n\n从这里开始，会用到两个手法：\n\n右手手法：上左下右"
                item1 = KnowledgeItemFactory.add(items, item1)
                item1.resId = R.mipmap.knowledge_4_4
                item1.text = "3、还原白色底面、底层（1遍左/右手手法，朝上：3遍左/右手手法）\n\n从这里开始，会用到两个手法：\n\n右手手法：上左下右"
                item1 = KnowledgeItemFactory.add(items, item1)
                item1.resId = R.mipmap.knowledge_4_5
                item1.text = "左边那层往上转一下，顶层往右转一下\n\n左边那层往下转一下，顶层往左转一下\n\n（1）看顶层的白色角块的另两个面是什么颜色，转动顶层，将该角块转到这两个颜色的中心块之间，靠近大拇指\n\n（2）看该角块的白色朝向哪里，一般朝向上、左/右（不朝向我们自己，如果朝向我们自己，就转动整个魔方，朝向左/右））\n\n朝左/右：做一遍左/右手手法\n\n朝上：做3遍左/右手手法（看靠近哪个手大拇指，就做该手手法）\n\n（3）如果白色角块在底层，可以做一遍左/右手手法转到顶层来（看靠近哪个手大拇指，就做该手手法）"
                item1 = KnowledgeItemFactory.add(items, item1)
                item1.resId = R.mipmap.knowledge_4_6
                item1.text = "4、还原中间层（左/右，转顶层右/左，1遍左/右手手法，魔方右/左转一下，1遍右/左手手法）\n\n（1）在顶层找不带黄色的棱块，看向下那面是什么颜色\n\n（2）转动顶层，将该棱块转到向下那面的中心块那里去\n\n（3）看该棱块应该放在中间层的左/右哪个位置\n\n放到左/右——将顶层向右/左转一下保护起来——做一遍左/右手手法——白色角块上来了，将整个魔方向右/左转一下，将白色块朝向右/左手——做一遍右/左手手法，该棱块就还原了\n\n（4）如果不带黄色的棱块在中间层，但位置不对，做一遍左/右手方法（看靠近哪个手大拇指，就做该手手法）——白色角块上来了，将整个魔方向右/左转一下，将白色块朝向右/左手——做一遍右/左手手法，该棱块就到顶层了"
                item1 = KnowledgeItemFactory.add(items, item1)
                item1.resId = R.mipmap.knowledge_4_7
                item1.text = "5、还原顶面黄色十字（前面顺时针90°，1遍右手手法，前面逆时针90°）\n\n中间层拼好后，只看黄色中心块和4个棱块，顶面有以下几种情况\n\n（1）顶面只有黄色中心块，无黄色面朝上的棱块\n\n（2）顶面有黄色中心块和两个黄色面朝上棱块，形成一个黄色“拐”\n\n（3）顶面有黄色中心块和两个黄色面朝上棱块，形成一个黄色“一”字形\n\n（4）顶面是黄色“十”字形\n\n每次操作：前面一层顺时针转90°——做一遍右手手法（上左下右）——前面一层逆时针90°转回去\n\n就会成为：中心块——>“拐”——>“一”——>“十”\n\n“拐”——>“一”时，将“拐”的开口朝右下角，再进行操作\n\n“一”——>“十”时：将“一”横着放在我们面前，再进行操作"
                item1 = KnowledgeItemFactory.add(items, item1)
                item1.resId = R.mipmap.knowledge_4_8
                item1.text = "6、顶层黄色角块对准（3遍右手手法，魔方左转一下，3遍左手手法）\n\n看每个黄色角块的另外两个面是否和下面相邻两个面的颜色一致\n\n至少有两个黄色角块与下面相邻两个面的颜色一致（如果只找到一个，转动顶层，一直到有两个能对上为止）\n\n（1）颜色能对应起的两个黄色角块在对角线\n\n做3遍右手手法（上左下右）——白色角块上来了，将整个魔方向左转一下，将白色块朝向左手——做3遍左手手法（上右下左），变成颜色能对应起的两个角块在同边\n\n（2）颜色能对应起的两个黄色角块在同边\n\n左手拿住同边——做3遍右手手法——白色角块上来了，将整个魔方向左转一下，将白色块朝向左手——做3遍左手手法，变成颜色能对应起的两个角块在同边，这时4个黄色角块都能对准了（如果没对准，转到顶层）"
                item1 = KnowledgeItemFactory.add(items, item1)
                item1.resId = R.mipmap.knowledge_4_9
                item1.text = "7、还原黄色面（右：2遍右手手法，前：4遍）\n\n（1）将黄色面朝下，白色面朝上（之前的操作都是黄色中心块朝上的）\n\n（2）上面两层保持不变，转动黄色底层，看黄色底层右下角那块，看黄色朝向那边\n\nA. 朝右：做2遍右手手法（上左下右）\n\nB. 朝我们自己：做4遍右手手法（上左下右）"
                item1 = KnowledgeItemFactory.add(items, item1)
                item1.resId = R.mipmap.knowledge_4_10
                item1.text = "8、还原整个魔方（1155）\n\n黄色顶面拼好后，会得到：\n\n（1）前后左右没有一面拼好\n\n做1155，无论左手、右手哪个手先开始都可以，习惯右手：\n\n先做一遍右手手法（上左下右），再做一遍左手手法（上右下左）\n\n再做5遍右手手法（上左下右），再做5遍左手手法（上右下左）\n\n注：操作1155时，一直保持着开始对着我们的那面对着我们，即使白色块上来也不转动整个魔方\n\n（2）前后左右有一面拼好\n\n将拼好的那面对着我们（操作时一直保持拼好的这面对着我们）\n\n看它对应的那面（后面）缺的那块在左、右哪边\n\n缺的那块在左边，就先从左手开始，做1155\n\n缺的那块在右边，就先从右手开始，做1155\n\n这样，整个魔方就还原好了"
                // Adds the tenth object, the final solving step, directly to items.
                items.add(item1)
            }
            // Four texts paired with knowledge_5_1 through knowledge_5_4; the last entry holds a
            // very long multi-paragraph text in one item.
            5 -> {
                val item = KnowledgeItem()
                item.resId = R.mipmap.knowledge_5_1
                item.text = "魔方是一种深受人们喜爱的益智玩具。自 20 世纪 80 年代初开始，这一玩具风靡了全球。\n" +
                        "\n" +
                        "魔方拥有竞速、盲拧、单拧等多种玩法，风靡程度经久未衰，每年都会举办大小赛事，是最受欢迎的智力游戏之一。\n" +
                        "\n" +
                        "通常意义下的魔方，是指狭义的三阶魔方。三阶魔方形状通常是正方体，由有弹性的硬塑料制成。常规竞速玩法是将魔方打乱，然后在最短的时间内复原。广义的魔方，指各类可以通过转动打乱和复原的几何体。\n" +
                        "\n" +
                        "魔方与华容道、法国的单身贵族（独立钻石棋）同被称谓智力游戏界的三大不可思议。"
                var item1 = KnowledgeItemFactory.add(items, item)
                item1.resId = R.mipmap.knowledge_5_2
                item1.text = "魔方是匈牙利布达佩斯应用艺术学院的建筑学教授艾尔诺·鲁比克（Ernö Rubik）发明的，也被称为鲁比克方块（Rubik’s cube）。\n" +
                        "\n" +
                        "鲁比克最初想发明的并不是益智玩具，而是一个能演示空间转动，帮助学生直观理解空间几何的教学工具。经过一段时间的考虑，他决定制作一个由小方块组成、各个面能随意转动的 3×3×3 结构的立方体。"
                item1 = KnowledgeItemFactory.add(items, item1)
                item1.resId = R.mipmap.knowledge_5_3
                item1.text = "但如何才能让立方体的各个面既能随意转动，又不会因此而散架呢？这一问题让鲁比克陷入了苦思。1974 年一个夏日的午后，他在多瑙河畔乘凉，当他的眼光无意间落到河畔的鹅卵石上时，忽然灵感闪现，他想到了解决困难的办法，那就是用类似于鹅卵石那样的圆形表面来处理立方体内部的结构。由此他完成了魔方的设计。\n" +
                        "\n" +
                        "魔方为什么会有这么大的魅力呢？那是因为它具有几乎无穷无尽的颜色组合。标准的魔方是一个 3×3×3 结构的立方体，每个面最初都有一种确定的颜色。\n" +
                        "\n" +
                        "但经过许多次随意的转动之后，那些颜色将被打乱。这时如果你想将它复原（即将每个面都恢复到最初时的颜色），可就不那么容易了。因为魔方的颜色组合的总数是一个天文数字：约 43 252 003 274 489 856 000。\n" +
                        "\n" +
                        "如果我们把所有这些颜色组合都做成魔方，并让它们排成一行，能排多远呢？能从北京排到上海吗？不止。能从地球排到月球吗？不止。能从太阳排到海王星吗？不止。能从太阳系排到比邻星吗？也不止！事实上，它的长度足有 250 光年！\n" +
                        "\n" +
                        "魔方的颜色组合如此众多，使得魔方的复原成了一件需要技巧的事情。但是，纯熟的玩家却往往能在令人惊叹的短时间内就将魔方复原，这表明只要掌握技巧，使魔方复原所需的转动次数并不太多。"
                item1 = KnowledgeItemFactory.add(items, item1)
                item1.resId = R.mipmap.knowledge_5_4
                item1.text = "自 1981 年起，魔方爱好者们开始举办世界性的魔方大赛。在这种大赛中，不断有玩家刷新最短复原时间的世界纪录。\n" +
                        "\n" +
                        "不过，玩家们复原魔方所用的转动次数并不是理论上最少的次数（即并不是“上帝之数”），因为他们采用的是便于人脑掌握的方法，追求的则是最短的复原时间。\n" +
                        "\n" +
                        "多几次转动虽然要多花一点时间，但比起寻找理论上最少的转动次数来仍要快速得多——事实上，后者往往根本就不是人脑所能胜任的。\n" +
                        "那么，最少要多少次转动才能让魔方复原呢？或者更确切地说，最少要多少次转动才能确保任意颜色组合的魔方都被复原呢？这个问题不仅让魔方爱好者们感到好奇，还引起了一些数学家的兴趣，因为它是一个颇有难度的数学问题。数学家们甚至给这个最少的转动次数取了一个很气派的别名，叫作“上帝之数”。\n" +
                        "自 20 世纪 90 年代起，数学家们就开始寻找这个神秘的“上帝之数”。\n" +
                        "寻找“上帝之数”的一个最直接的思路是大家都能想到的，那就是对所有颜色组合逐一计算出最少的转动次数，它们中最大的那个显然就是能确保任意颜色组合都被复原的最少转动次数，即“上帝之数”。可惜的是，那样的计算是世界上最强大的计算机也无法胜任的，因为魔方的颜色组合实在太多了。\n" +
                        "怎么办呢？数学家们只好诉诸他们的老本行——数学。\n" +
                        "1992 年，一位名叫赫伯特·科先巴（Herbert Kociemba）的德国数学家提出了一种新思路。\n" +
                        "他发现， 在魔方的基本转动方式中， 有一部分可以自成系列， 通过这部分转动可以形成将近 200 亿种颜色组合。利用这 200 亿种组合， 科先巴将魔方的复原问题分解成了两个步骤：第一步是将任意一种颜色组合转变为那 200 亿种组合之一， 第二步则是将那 200 亿种组合复原。如果我们把魔方复原比作是让一条汪洋大海中的小船驶往一个固定的目的地， 那么科先巴提出的那两百亿种颜色组合就好比是一片特殊的水域——一片比那个固定地点大了 200 亿倍的特殊水域。他提出的两个步骤就好比是让小船首先驶往那片特殊水域， 然后从那里驶往那个固定的目的地。在汪洋大海中寻找一片巨大的特殊水域， 显然要比直接寻找那个小小的目的地容易得多， 这就是科先巴的新思路的优越之处。但即便如此， 要用科先巴的方法对 “上帝之数” 进行估算仍不是一件容易的事。尤其是， 要想进行快速的计算， 最好是将复原那 200 亿种颜色组合的最少转动次数 (这相当于是那片 “特殊水域” 的地图) 存储在计算机的内存中， 这大约需要 300 兆的内存。\n" +
                        "300 兆在今天看来是一个不太大的数目， 但在科先巴提出新思路的那年， 普通机器的内存连它的十分之一都远远不到。因此直到三年后， 才有人利用科先巴的方法给出了第一个估算结果。此人名叫里德(M. Reid)， 是美国数学家。 \n" +
                        "1995 年， 里德通过计算发现， 最多经过 12 次转动， 就可以将魔方的任意一种颜色组合变为科先巴那 200 亿种组合之一；而最多经过 18 次转动， 就可以将那 200 亿种组合中的任意一种复原。这表明， 最多经过 12+18=30 次转动， 就可以将魔方的任意一种颜色组合复原。\n" +
                        "运用这一思路，2007 年，“上帝之数”被证明了不可能大于 26。也就是说，只需 26 次转动就能确保任意颜色组合的魔方都被复原。\n" +
                        "但这个数字却还不是“上帝之数”，因为科先巴的新思路有一个明显的局限，那就是必须先经过他所选出的特殊颜色组合中的一个。\n" +
                        "事实上，某些转动次数最少的复原方法是不经过那些特殊颜色组合的。因此，科先巴的新思路虽然降低了计算量，找到的复原方法却不一定是转动次数最少的。"
                // Adds the fourth object, the long closing text, directly to items.
                items.add(item1)
            }
        }
        // Copies into the adapter's existing list instead of replacing it: clear comes first so
        // that a second call does not append the article twice. notifyDataSetChanged is needed
        // because the list is changed in place and RecyclerView is not told about such changes on
        // its own.
        detailAdapter?.let {
            val list = it.items
            list.clear()
            list.addAll(items)
            it.notifyDataSetChanged()
        }
    }

    /**
     * The screen registers no listeners; the list is only filled with data once, in initData.
     */
    override fun initListener() {
    }



}
