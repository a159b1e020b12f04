Creator	"itgi example"
Version	"1.0"
graph
[
	hierarchic	1
	label	""
	directed	1
	node
	[
		id	0
		label	"top"
		graphics
		[
			x	50.0
			y	0.0
			w	30.0
			h	30.0
			type	"rectangle"
			fill	"#FFCC00"
		]
		LabelGraphics
		[
			text	"top"
			fontSize	12
		]
	]
	node
	[
		id	1
		label	"middle-1"
		graphics
		[
			x	0.0
			y	50.0
			w	30.0
			h	30.0
			type	"rectangle"
			fill	"#FFCC00"
		]
		LabelGraphics
		[
			text	"middle-1"
			fontSize	12
		]
	]
	node
	[
		id	2
		label	"middle-2"
		graphics
		[
			x	50.0
			y	50.0
			w	30.0
			h	30.0
			type	"rectangle"
			fill	"#FFCC00"
		]
		LabelGraphics
		[
			text	"middle-2"
			fontSize	12
		]
	]
	node
	[
		id	3
		label	"middle-3"
		graphics
		[
			x	100.0
			y	50.0
			w	30.0
			h	30.0
			type	"rectangle"
			fill	"#FFCC00"
		]
		LabelGraphics
		[
			text	"middle-3"
			fontSize	12
		]
	]
	node
	[
		id	4
		label	"bottom"
		graphics
		[
			x	50.0
			y	100.0
			w	30.0
			h	30.0
			type	"rectangle"
			fill	"#FFCC00"
		]
		LabelGraphics
		[
			text	"bottom"
			fontSize	12
		]
	]
	edge
	[
		source	0
		target	1
		graphics
		[
			fill	"#000000"
		]
	]
	edge
	[
		source	0
		target	2
		graphics
		[
			fill	"#000000"
		]
	]
	edge
	[
		source	0
		target	3
		graphics
		[
			fill	"#000000"
		]
	]
	edge
	[
		source	1
		target	4
		graphics
		[
			fill	"#000000"
		]
	]
	edge
	[
		source	2
		target	4
		graphics
		[
			fill	"#000000"
		]
	]
	edge
	[
		source	3
		target	4
		graphics
		[
			fill	"#000000"
		]
	]
]
